/*
 * Module-building lambda that declares one definition in the DependencyModule it receives:
 * ModuleService under the root-scope qualifier, produced by ModuleServiceDefinition. DiModules
 * passes the shared INSTANCE to AppUtils.createModule.
 */
package io.super_.cart;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DiModuleInit extends LambdaBase implements OneArgFunction {

  public static final DiModuleInit INSTANCE = new DiModuleInit();

  public DiModuleInit() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {

    DependencyModule module = (DependencyModule) obj;
    Intrinsics.checkNotNullParameter(module, "$this$module");

    ModuleServiceDefinition definition = ModuleServiceDefinition.INSTANCE;
    StringKey qualifier = Qualifiers.ROOT_SCOPE;
    ModuleDeclarations.declare(new DefinitionEntry<>(
        qualifier,
        Reflection.getOrCreateKotlinClass(ModuleService.class),
        null,
        definition,
        2), module);

    return Unit.INSTANCE;
  }
}
