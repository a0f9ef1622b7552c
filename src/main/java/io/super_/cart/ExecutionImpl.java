/*
 * Immutable holder for one crash event's execution data: threads, exception, app exit info, signal
 * and binary images, each returned as stored by its getter. equals accepts any Execution
 * implementation and compares field by field through the other object's getters. threads,
 * exception and appExitInfo may be null. signal and binaries are dereferenced directly, so they
 * must be non-null for equals and hashCode. hashCode walks the fields in the same order as equals,
 * so equal objects hash alike.
 */
package io.super_.cart;

public final class ExecutionImpl extends CrashReport.Session.Event.Application.Execution {

    public final ReadOnlyList<CrashReport.Session.Event.Application.Execution.ThreadInfo> threads;
    public final CrashReport.Session.Event.Application.Execution.ExceptionInfo exception;
    public final CrashReport.ApplicationExitInfo appExitInfo;
    public final CrashReport.Session.Event.Application.Execution.Signal signal;
    public final ReadOnlyList<CrashReport.Session.Event.Application.Execution.BinaryImage> binaries;

    public ExecutionImpl(ReadOnlyList threads, CrashReport.Session.Event.Application.Execution.ExceptionInfo exception, CrashReport.ApplicationExitInfo appExitInfo, CrashReport.Session.Event.Application.Execution.Signal signal, ReadOnlyList binaries, ExecutionBuilder builder) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public CrashReport.ApplicationExitInfo getAppExitInfo() {
        return this.appExitInfo;
    }

    @Override
    public ReadOnlyList<CrashReport.Session.Event.Application.Execution.BinaryImage> getBinaries() {
        return this.binaries;
    }

    @Override
    public CrashReport.Session.Event.Application.Execution.ExceptionInfo getException() {
        return this.exception;
    }

    @Override
    public CrashReport.Session.Event.Application.Execution.Signal getSignal() {
        return this.signal;
    }

    @Override
    public ReadOnlyList<CrashReport.Session.Event.Application.Execution.ThreadInfo> getThreads() {
        return this.threads;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.Session.Event.Application.Execution) {
            CrashReport.Session.Event.Application.Execution other = (CrashReport.Session.Event.Application.Execution) obj;
            // Each nested test checks one field, and the first mismatch returns false, so later
            // fields are not compared.
            if (this.threads == null ? other.getThreads() == null : this.threads.equals(other.getThreads())) {
                if (this.exception == null ? other.getException() == null : this.exception.equals(other.getException())) {
                    if (this.appExitInfo == null ? other.getAppExitInfo() == null : this.appExitInfo.equals(other.getAppExitInfo())) {
                        if (this.signal.equals(other.getSignal()) && this.binaries.equals(other.getBinaries())) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        ReadOnlyList<CrashReport.Session.Event.Application.Execution.ThreadInfo> readOnlyList = this.threads;
        // i stays 0 when appExitInfo is null, so a missing exit info adds nothing to the hash.
        int i = 0;
        // Starts from (threads hash XOR 1000003) times 1000003. Each later field's hash is XORed
        // in and the result multiplied by 1000003 again, except binaries, which is XORed in last
        // with no multiply. A null field contributes 0.
        int hashCode = ((readOnlyList == null ? 0 : readOnlyList.hashCode()) ^ 1000003) * 1000003;
        CrashReport.Session.Event.Application.Execution.ExceptionInfo exceptionInfo = this.exception;
        int hashCode2 = (hashCode ^ (exceptionInfo == null ? 0 : exceptionInfo.hashCode())) * 1000003;
        CrashReport.ApplicationExitInfo exitInfo = this.appExitInfo;
        if (exitInfo != null) {
            i = exitInfo.hashCode();
        }
        // The multiplications may overflow int and wrap, which is harmless for a hash.
        return ((((hashCode2 ^ i) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode();
    }

    public String toString() {
        return TextUtil.newBuilder("Execution{threads=").append(this.threads).append(", exception=").append(this.exception)
                .append(", appExitInfo=").append(this.appExitInfo).append(", signal=").append(this.signal)
                .append(", binaries=").append(this.binaries).append("}").toString();
    }
}
