// Stand-in for the androidx.appfunctions library's metadata types (the library is served by no
// registry reachable here), written from the constructor calls in
// $ElroZoAppFunctions_AppFunctionInventory: the same parameter names and types, kept as properties.
package androidx.appfunctions.metadata

/** The metadata of one app function. */
class CompileTimeAppFunctionMetadata(
  val id: String,
  val isEnabledByDefault: Boolean,
  val schema: AppFunctionSchemaMetadata?,
  val parameters: List<AppFunctionParameterMetadata>,
  val response: AppFunctionResponseMetadata,
)

/** A schema a function implements; the inventory declares none. */
class AppFunctionSchemaMetadata

class AppFunctionParameterMetadata(
  val name: String,
  val isRequired: Boolean,
  val dataType: AppFunctionDataTypeMetadata,
  val description: String,
)

class AppFunctionResponseMetadata(
  val valueType: AppFunctionDataTypeMetadata,
  val valueDescription: String,
)

/** The shared object types, each under its qualified name. */
class AppFunctionComponentsMetadata(
  val dataTypes: Map<String, AppFunctionDataTypeMetadata>,
)

/** The type of a parameter, a response or an object property. */
sealed class AppFunctionDataTypeMetadata(
  val isNullable: Boolean,
  val description: String,
)

/**
 * Only the string, boolean, unit, array, object and reference kinds extend
 * AppFunctionDataTypeMetadata in this stub, unlike androidx.appfunctions, which also has int,
 * long, float, double and bytes types, so a when that is exhaustive here may not be there.
 */
class AppFunctionStringTypeMetadata(
  isNullable: Boolean,
  description: String,
  val enumValues: Set<String>?,
) : AppFunctionDataTypeMetadata(isNullable, description)

class AppFunctionBooleanTypeMetadata(
  isNullable: Boolean,
  description: String,
) : AppFunctionDataTypeMetadata(isNullable, description)

class AppFunctionUnitTypeMetadata(
  isNullable: Boolean,
  description: String,
) : AppFunctionDataTypeMetadata(isNullable, description)

class AppFunctionArrayTypeMetadata(
  val itemType: AppFunctionDataTypeMetadata,
  isNullable: Boolean,
  description: String,
) : AppFunctionDataTypeMetadata(isNullable, description)

/** An object type: its properties by name and which of them must be present. */
class AppFunctionObjectTypeMetadata(
  val properties: Map<String, AppFunctionDataTypeMetadata>,
  val required: List<String>,
  val qualifiedName: String?,
  isNullable: Boolean,
  description: String,
) : AppFunctionDataTypeMetadata(isNullable, description)

/** A use of an object type, named by its key in [AppFunctionComponentsMetadata.dataTypes]. */
class AppFunctionReferenceTypeMetadata(
  val referenceDataType: String,
  isNullable: Boolean,
  description: String,
) : AppFunctionDataTypeMetadata(isNullable, description)
