/*
 * Immutable value object holding an application's identifying strings, each returned through the
 * one-letter accessor it overrides. The constructor never takes an organization, so that field is
 * always null here. equals accepts any r70.e.a and compares it through its accessors, not its
 * fields, so an instance of another subtype with matching values counts as equal. hashCode folds
 * every field into one multiply-and-XOR chain that stays consistent with equals. equals and
 * hashCode call identifier and version without null checks, so both must be non-null; the other
 * five fields may be null.
 */
package io.super_.cart;

public final class AppInfoData extends r70.e.a {
   public final String identifier;
   public final String version;
   public final String displayVersion;
   public final r70.e.a.a_2 organization;
   public final String installationUuid;
   public final String developmentPlatform;
   public final String developmentPlatformVersion;

   public AppInfoData(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
      this.identifier = identifier;
      this.version = version;
      this.displayVersion = displayVersion;
      // Always null, so equals matches only objects whose f() also returns null.
      this.organization = null;
      this.installationUuid = installationUuid;
      this.developmentPlatform = developmentPlatform;
      this.developmentPlatformVersion = developmentPlatformVersion;
   }

   @Override
   public final String a() {
      return this.developmentPlatform;
   }

   @Override
   public final String b() {
      return this.developmentPlatformVersion;
   }

   @Override
   public final String c() {
      return this.displayVersion;
   }

   @Override
   public final String d() {
      return this.identifier;
   }

   @Override
   public final String e() {
      return this.installationUuid;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof r70.e.a)) {
         return false;
      } else {
         r70.e.a other = (r70.e.a) obj;
         // Fields are compared in a fixed order and the check stops at the first mismatch. Fields
         // that may be null match only null, and the rest use String.equals.
         return this.identifier.equals(other.d()) && this.version.equals(other.g()) && (this.displayVersion == null ? other.c() == null : this.displayVersion.equals(other.c())) && (this.organization == null ? other.f() == null : this.organization.equals(other.f())) && (this.installationUuid == null ? other.e() == null : this.installationUuid.equals(other.e())) && (this.developmentPlatform == null ? other.a() == null : this.developmentPlatform.equals(other.a())) && (this.developmentPlatformVersion == null ? other.b() == null : this.developmentPlatformVersion.equals(other.b()));
      }
   }

   @Override
   public final r70.e.a.a_2 f() {
      return this.organization;
   }

   @Override
   public final String g() {
      return this.version;
   }

   @Override
   public final int hashCode() {
      // Each later field is folded in as h = fieldHash ^ (h * 1000003), and a null field adds 0.
      // The int multiplications wrap on overflow, which is harmless for hashing.
      int h = (this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
      h = (this.displayVersion == null ? 0 : this.displayVersion.hashCode()) ^ h * 1000003;
      h = (this.organization == null ? 0 : this.organization.hashCode()) ^ h * 1000003;
      h = (this.installationUuid == null ? 0 : this.installationUuid.hashCode()) ^ h * 1000003;
      h = (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode()) ^ h * 1000003;
      h = (this.developmentPlatformVersion != null ? this.developmentPlatformVersion.hashCode() : 0) ^ h * 1000003;
      return h;
   }

   @Override
   public final String toString() {
      // The text starts with "Application", not the class name, so logs show that label.
      return "Application{identifier=" + this.identifier + ", version=" + this.version + ", displayVersion=" + this.displayVersion + ", organization=" + this.organization + ", installationUuid=" + this.installationUuid + ", developmentPlatform=" + this.developmentPlatform + ", developmentPlatformVersion=" + this.developmentPlatformVersion + "}";
   }
}
