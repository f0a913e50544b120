// Stand-in for the androidx.appfunctions library type AppFunctionInventory (the library is served by
// no registry reachable here), written from what $ElroZoAppFunctions_AppFunctionInventory overrides.
package androidx.appfunctions.internal

import androidx.appfunctions.metadata.AppFunctionComponentsMetadata
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata

/** The metadata of the app functions of one class, as generated for it. */
interface AppFunctionInventory {
  /** Every function of the class, under its id. */
  val functionIdToMetadataMap: Map<String, CompileTimeAppFunctionMetadata>

  /** The object types that parameters and responses refer to by qualified name. */
  val componentsMetadata: AppFunctionComponentsMetadata
}
