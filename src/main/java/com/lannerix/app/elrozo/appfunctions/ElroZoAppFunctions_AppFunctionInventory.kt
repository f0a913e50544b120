/*
 * Describes ten callable functions over notes, tasks, diary entries and bookmarks, along with the
 * four record shapes those functions return, as metadata values only; nothing here runs a
 * function. functionIdToMetadataMap looks up each function id and returns its
 * CompileTimeAppFunctionMetadata. componentsMetadata holds the shared object types, and responses
 * point to those types by qualified name instead of repeating their fields. Each private object
 * builds one function's parameter and response descriptions from small type values, then assembles
 * them last into its appFunctionMetadata. Several strings must agree for a lookup to succeed: the
 * id keys, the id fields, the qualifiedName values, the map keys and the referenceDataType values.
 */
package com.lannerix.app.elrozo.appfunctions

import androidx.appfunctions.internal.AppFunctionInventory
import androidx.appfunctions.metadata.AppFunctionArrayTypeMetadata
import androidx.appfunctions.metadata.AppFunctionBooleanTypeMetadata
import androidx.appfunctions.metadata.AppFunctionComponentsMetadata
import androidx.appfunctions.metadata.AppFunctionDataTypeMetadata
import androidx.appfunctions.metadata.AppFunctionObjectTypeMetadata
import androidx.appfunctions.metadata.AppFunctionParameterMetadata
import androidx.appfunctions.metadata.AppFunctionReferenceTypeMetadata
import androidx.appfunctions.metadata.AppFunctionResponseMetadata
import androidx.appfunctions.metadata.AppFunctionSchemaMetadata
import androidx.appfunctions.metadata.AppFunctionStringTypeMetadata
import androidx.appfunctions.metadata.AppFunctionUnitTypeMetadata
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata

/**
 * Implements AppFunctionInventory through two read-only overrides. All values are built once per
 * instance, and Kotlin runs the property initializers strictly top to bottom, so each value may
 * only read values declared above it.
 */
class `$ElroZoAppFunctions_AppFunctionInventory` : AppFunctionInventory {
  /**
   * Each key has the form qualified class name, a hash sign, then the function name, and equals
   * the id stored inside the metadata it maps to. A new function needs both a new object below and
   * a matching key here. The nested objects initialize on their first access, so this map can sit
   * above them and still receive fully built metadata.
   */
  override val functionIdToMetadataMap: Map<String, CompileTimeAppFunctionMetadata> = mapOf(
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createNote" to
        CreateNoteMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchNotes" to
        SearchNotesMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#getNoteById" to
        GetNoteByIdMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createTask" to
        CreateTaskMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchTasks" to
        SearchTasksMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#updateTaskCompleted" to
        UpdateTaskCompletedMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createDiaryEntry" to
        CreateDiaryEntryMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchDiaryEntries" to
        SearchDiaryEntriesMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createBookmark" to
        CreateBookmarkMetadata.appFunctionMetadata,
    "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchBookmarks" to
        SearchBookmarksMetadata.appFunctionMetadata,
  )

  /**
   * Bookmark fields are all non-nullable strings, so every bookmark carries all five values. The
   * description given for each field is the text a caller sees for it.
   */
  private val bookmarkCreatedAtType: AppFunctionStringTypeMetadata =
      AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The local date and time when the bookmark was created ",
    enumValues = null,
  )

  private val bookmarkDescriptionType: AppFunctionStringTypeMetadata =
      AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The description of the bookmark or site ",
    enumValues = null,
  )

  private val bookmarkIdType: AppFunctionStringTypeMetadata =
      AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The bookmark's unique ID. ",
    enumValues = null,
  )

  private val bookmarkTitleType: AppFunctionStringTypeMetadata =
      AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The bookmark's title ",
    enumValues = null,
  )

  private val bookmarkUrlType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The saved URL link ",
    enumValues = null,
  )

  /**
   * Keys are the record's field names and must match the names in bookmarkRequiredProperties.
   * Every value it reads is declared earlier in the class, so none is still unset when this map is
   * built.
   */
  private val bookmarkProperties: Map<String, AppFunctionDataTypeMetadata> = mapOf(
      "createdAt" to bookmarkCreatedAtType,
      "description" to bookmarkDescriptionType,
      "id" to bookmarkIdType,
      "title" to bookmarkTitleType,
      "url" to bookmarkUrlType,
    )

  /**
   * Names every key of bookmarkProperties, so none of the five fields may be left out of a
   * bookmark.
   */
  private val bookmarkRequiredProperties: List<String> = listOf(
      "id",
      "url",
      "title",
      "description",
      "createdAt",
    )

  /**
   * The qualifiedName must match three other places exactly: its key in
   * componentsMetadataDataTypesMap and the referenceDataType strings in CreateBookmarkMetadata and
   * SearchBookmarksMetadata. Whether a response may be null is set on the reference that points
   * here, not by this isNullable flag.
   */
  private val bookmarkDataType: AppFunctionObjectTypeMetadata = AppFunctionObjectTypeMetadata(
    properties = bookmarkProperties,
    required = bookmarkRequiredProperties,
    qualifiedName =
        "com.lannerix.app.elrozo.appfunctions.AppBookmark",
    isNullable = true,
    description = "A bookmark.",
  )

  private val diaryContentType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The diary entry's text content ",
    enumValues = null,
  )

  private val diaryCreatedAtType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The local date and time when the entry was created ",
    enumValues = null,
  )

  private val diaryIdType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The diary entry's unique ID ",
    enumValues = null,
  )

  /**
   * The five moods appear only in this description text. Because enumValues is null, the metadata
   * does not limit the string to those names, and the same five names are repeated in the mood
   * parameter of CreateDiaryEntryMetadata.
   */
  private val diaryMoodType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description =
        "The user's mood for this entry (AWESOME, GOOD, OKAY, BAD, or TERRIBLE) ",
    enumValues = null,
  )

  private val diaryTitleType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The diary entry's title ",
    enumValues = null,
  )

  private val diaryProperties: Map<String, AppFunctionDataTypeMetadata> = mapOf(
      "content" to diaryContentType,
      "createdAt" to diaryCreatedAtType,
      "id" to diaryIdType,
      "mood" to diaryMoodType,
      "title" to diaryTitleType,
    )

  /**
   * Requires all five diary keys, matching diaryProperties one for one.
   */
  private val diaryRequiredProperties: List<String> = listOf(
      "id",
      "title",
      "content",
      "mood",
      "createdAt",
    )

  /**
   * Stored under the same qualified name in componentsMetadataDataTypesMap.
   * CreateDiaryEntryMetadata and SearchDiaryEntriesMetadata both reference it by that string.
   */
  private val diaryDataType: AppFunctionObjectTypeMetadata = AppFunctionObjectTypeMetadata(
    properties = diaryProperties,
    required = diaryRequiredProperties,
    qualifiedName =
        "com.lannerix.app.elrozo.appfunctions.AppDiaryEntry",
    isNullable = true,
    description = "A diary entry.",
  )

  private val noteContentType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The note's body content ",
    enumValues = null,
  )

  private val noteCreatedAtType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The local date and time when the note was created ",
    enumValues = null,
  )

  private val noteIdType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The note's unique ID ",
    enumValues = null,
  )

  /**
   * This is the only boolean field of a note. CreateNoteMetadata takes no pinned parameter, so a
   * note returned by createNote carries this flag even though the caller never set it.
   */
  private val notePinnedType: AppFunctionBooleanTypeMetadata = AppFunctionBooleanTypeMetadata(
    isNullable = false,
    description = "Whether the note is pinned ",
  )

  private val noteTitleType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The note's title ",
    enumValues = null,
  )

  private val noteProperties: Map<String, AppFunctionDataTypeMetadata> = mapOf(
      "content" to noteContentType,
      "createdAt" to noteCreatedAtType,
      "id" to noteIdType,
      "pinned" to notePinnedType,
      "title" to noteTitleType,
    )

  /**
   * Names every key of noteProperties, pinned included.
   */
  private val noteRequiredProperties: List<String> = listOf(
      "id",
      "title",
      "content",
      "pinned",
      "createdAt",
    )

  /**
   * Three functions refer to this type: createNote, searchNotes and getNoteById. Renaming
   * qualifiedName therefore means updating all three reference strings and the map key below.
   */
  private val noteDataType: AppFunctionObjectTypeMetadata = AppFunctionObjectTypeMetadata(
    properties = noteProperties,
    required = noteRequiredProperties,
    qualifiedName =
        "com.lannerix.app.elrozo.appfunctions.AppNote",
    isNullable = true,
    description = "A personal note",
  )

  private val taskDescriptionType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The task's description. ",
    enumValues = null,
  )

  /**
   * This is the only nullable field among the four record types, yet it is still listed in
   * taskRequiredProperties. The key must therefore be present while its value may be null, which
   * matches a task created without a dueDate.
   */
  private val taskDueAtType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = true,
    description = "The task's local due date and time, or null when it has no due date ",
    enumValues = null,
  )

  private val taskIdType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The task's ID ",
    enumValues = null,
  )

  /**
   * No createTask parameter sets this flag. updateTaskCompleted is the function whose parameters
   * change it.
   */
  private val taskIsCompletedType: AppFunctionBooleanTypeMetadata = AppFunctionBooleanTypeMetadata(
    isNullable = false,
    description = "Whether the task is completed ",
  )

  /**
   * The allowed levels live only in this text, with enumValues null. The createTask parameter
   * names the same three levels and states LOW as the default.
   */
  private val taskPriorityType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The task's priority level (LOW, MEDIUM, or HIGH) ",
    enumValues = null,
  )

  private val taskTitleType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
    isNullable = false,
    description = "The task's title ",
    enumValues = null,
  )

  private val taskProperties: Map<String, AppFunctionDataTypeMetadata> = mapOf(
      "description" to taskDescriptionType,
      "dueAt" to taskDueAtType,
      "id" to taskIdType,
      "isCompleted" to taskIsCompletedType,
      "priority" to taskPriorityType,
      "title" to taskTitleType,
    )

  /**
   * Lists all six task keys, dueAt included, even though dueAt alone may hold null.
   */
  private val taskRequiredProperties: List<String> = listOf(
      "id",
      "title",
      "description",
      "isCompleted",
      "priority",
      "dueAt",
    )

  /**
   * Referenced by createTask and searchTasks through this qualifiedName string.
   */
  private val taskDataType: AppFunctionObjectTypeMetadata = AppFunctionObjectTypeMetadata(
    properties = taskProperties,
    required = taskRequiredProperties,
    qualifiedName =
        "com.lannerix.app.elrozo.appfunctions.AppTask",
    isNullable = true,
    description = "A task",
  )

  /**
   * Each key is identical to the qualifiedName of the object type it maps to. A referenceDataType
   * is resolved against these four keys, so a spelling mismatch leaves a reference pointing at no
   * type.
   */
  private val componentsMetadataDataTypesMap: Map<String, AppFunctionDataTypeMetadata> = mapOf(
      "com.lannerix.app.elrozo.appfunctions.AppBookmark" to bookmarkDataType,
      "com.lannerix.app.elrozo.appfunctions.AppDiaryEntry" to diaryDataType,
      "com.lannerix.app.elrozo.appfunctions.AppNote" to noteDataType,
      "com.lannerix.app.elrozo.appfunctions.AppTask" to taskDataType,
    )

  /**
   * Declared after the four data types and this map because initializers run in order. Moving it
   * above them would make it read a field that has not been set yet.
   */
  override val componentsMetadata: AppFunctionComponentsMetadata =
      AppFunctionComponentsMetadata(
    dataTypes = componentsMetadataDataTypesMap,
  )

  /**
   * Singleton that initializes the first time functionIdToMetadataMap reads it. Its own properties
   * are also set top to bottom, so appFunctionMetadata comes last and sees the finished parameters
   * and response.
   */
  private object CreateNoteMetadata {
    // Still null when appFunctionMetadata is built below, so the schema given for createNote is
    // null. The value is read only at that moment, so assigning this var later would not change
    // metadata that is already built.
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    // The type's own description is empty; the text a caller sees for this argument sits on the
    // parameter that wraps it.
    private val titleParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    // Required and non-nullable, so every createNote call must supply a title string. The same
    // holds for content.
    private val titleParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "title",
      isRequired = true,
      dataType = titleParameterType,
      description = "The title of the note.",
    )

    private val contentParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    private val contentParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "content",
      isRequired = true,
      dataType = contentParameterType,
      description = "The body content of the note.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(
      titleParameter,
      contentParameter,
    )

    // Refers to AppNote by qualified name instead of copying its fields. Being non-nullable, it
    // describes a successful createNote as always returning a note.
    private val responseValueType: AppFunctionReferenceTypeMetadata =
        AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType =
          "com.lannerix.app.elrozo.appfunctions.AppNote",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "The created [AppNote] object including its generated ID.",
    )

    // The id repeats the key used in functionIdToMetadataMap. isEnabledByDefault is true here and
    // in all nine other function objects.
    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createNote",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  private object SearchNotesMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val queryParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    /**
     * Required and non-null, so the return-all case is reached by passing an empty string, not by
     * omitting the argument or passing null.
     */
    private val queryParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "query",
      isRequired = true,
      dataType = queryParameterType,
      description =
          "The search query string for matching note titles or content. If empty, all" +
                  " notes are returned.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(queryParameter,
        )

    private val itemType: AppFunctionReferenceTypeMetadata = AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType = "com.lannerix.app.elrozo.appfunctions.AppNote",
    )

    /**
     * Both the list and its items are non-nullable, so a search with no match is described as an
     * empty list, never as null or as a list holding null entries.
     */
    private val responseValueType: AppFunctionArrayTypeMetadata = AppFunctionArrayTypeMetadata(
      itemType = itemType,
      isNullable = false,
      description = "",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "A list of matching [AppNote]s.",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchNotes",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  /**
   * Describes a lookup by a single string id, returning at most one note.
   */
  private object GetNoteByIdMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val noteIdParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    private val noteIdParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "noteId",
      isRequired = true,
      dataType = noteIdParameterType,
      description = "The unique identifier of the note.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(noteIdParameter,
        )

    /**
     * The only nullable response among the ten functions, which lets an unknown noteId come back
     * as null instead of as a note.
     */
    private val responseValueType: AppFunctionReferenceTypeMetadata =
        AppFunctionReferenceTypeMetadata(
      isNullable = true,
      description = "",
      referenceDataType = "com.lannerix.app.elrozo.appfunctions.AppNote",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "The [AppNote] matching the ID, or null if not found.",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#getNoteById",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  /**
   * Describes createTask: title is required, while description, priority and dueDate are all
   * optional and nullable.
   */
  private object CreateTaskMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val titleParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    private val titleParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "title",
      isRequired = true,
      dataType = titleParameterType,
      description = "The title of the task.",
    )

    /**
     * Nullable to match isRequired false below. An omitted description is therefore described as
     * null, not as an empty string.
     */
    private val descriptionParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = true,
      description = "",
      enumValues = null,
    )

    private val descriptionParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "description",
      isRequired = false,
      dataType = descriptionParameterType,
      description = "The optional detailed description of the task.",
    )

    /**
     * Optional and nullable. The allowed values and the LOW default exist only in the parameter
     * text, and enumValues is null, so substituting LOW when the argument is absent falls to the
     * code that handles the call.
     */
    private val priorityParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = true,
      description = "",
      enumValues = null,
    )

    private val priorityParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "priority",
      isRequired = false,
      dataType = priorityParameterType,
      description = "The priority of the task. Allowed values: \"LOW\", \"MEDIUM\", \"HIGH\". Defaults to \"LOW\".",
    )

    private val dueDateParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = true,
      description = "",
      enumValues = null,
    )

    /**
     * Expects hour and minute first, then day, month and a four-digit year, for example 09:05 on
     * the first of a month written with the minute part before the date. This parameter is named
     * dueDate, while the returned AppTask names the field dueAt.
     */
    private val dueDateParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "dueDate",
      isRequired = false,
      dataType = dueDateParameterType,
      description = "The optional local due date and time in \"HH:mm dd-MM-yyyy\" format.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(
      titleParameter,
      descriptionParameter,
      priorityParameter,
      dueDateParameter,
    )

    /**
     * Non-nullable reference to AppTask, so createTask is described as always returning the stored
     * task.
     */
    private val responseValueType: AppFunctionReferenceTypeMetadata =
        AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType =
          "com.lannerix.app.elrozo.appfunctions.AppTask",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "The created [AppTask] object including its generated ID.",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createTask",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  private object SearchTasksMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val queryParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    /**
     * Its text says it matches titles only, unlike searchNotes, which also covers content. An
     * empty string returns every task.
     */
    private val queryParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "query",
      isRequired = true,
      dataType = queryParameterType,
      description =
          "The search query string for matching task titles. If empty, all tasks are" +
                  " returned.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(queryParameter,
        )

    private val itemType: AppFunctionReferenceTypeMetadata = AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType =
          "com.lannerix.app.elrozo.appfunctions.AppTask",
    )

    /**
     * Non-nullable list of non-nullable AppTask references, built the same way as the other three
     * search responses.
     */
    private val responseValueType: AppFunctionArrayTypeMetadata = AppFunctionArrayTypeMetadata(
      itemType = itemType,
      isNullable = false,
      description = "",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "A list of matching [AppTask]s.",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchTasks",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  /**
   * The only function here whose response carries no value.
   */
  private object UpdateTaskCompletedMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val taskIdParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    private val taskIdParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "taskId",
      isRequired = true,
      dataType = taskIdParameterType,
      description = "The unique identifier of the task.",
    )

    /**
     * Required and non-nullable, so both true and false are meaningful and the argument can never
     * be left out.
     */
    private val completedParameterType: AppFunctionBooleanTypeMetadata =
        AppFunctionBooleanTypeMetadata(
      isNullable = false,
      description = "",
    )

    private val completedParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "completed",
      isRequired = true,
      dataType = completedParameterType,
      description = "True to mark the task as completed, false to mark it incomplete.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(
      taskIdParameter,
      completedParameter,
    )

    /**
     * With a Unit value and an empty valueDescription, the response does not send back the task or
     * its new isCompleted state.
     */
    private val responseValueType: AppFunctionUnitTypeMetadata = AppFunctionUnitTypeMetadata(
      isNullable = false,
      description = "",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#updateTaskCompleted",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  /**
   * Describes createDiaryEntry: title and content are required, and mood is optional.
   */
  private object CreateDiaryEntryMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val titleParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    private val titleParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "title",
      isRequired = true,
      dataType = titleParameterType,
      description = "The title of the diary entry.",
    )

    private val contentParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    private val contentParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "content",
      isRequired = true,
      dataType = contentParameterType,
      description = "The text content of the diary entry.",
    )

    private val moodParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = true,
      description = "",
      enumValues = null,
    )

    /**
     * Optional and nullable. The five moods and the OKAY default are stated only in this text,
     * since enumValues is null, so this metadata neither restricts the value nor applies the
     * default.
     */
    private val moodParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "mood",
      isRequired = false,
      dataType = moodParameterType,
      description = "The user's mood for the entry. Allowed values: \"AWESOME\", \"GOOD\", \"OKAY\", \"BAD\", \"TERRIBLE\". Defaults to \"OKAY\".",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(
      titleParameter,
      contentParameter,
      moodParameter,
    )

    private val responseValueType: AppFunctionReferenceTypeMetadata =
        AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType =
          "com.lannerix.app.elrozo.appfunctions.AppDiaryEntry",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "The created [AppDiaryEntry] object including its generated ID.",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createDiaryEntry",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  private object SearchDiaryEntriesMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val queryParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    /**
     * Per its text, matches diary entry titles only. An empty string returns every entry.
     */
    private val queryParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "query",
      isRequired = true,
      dataType = queryParameterType,
      description =
          "The search query string for matching diary entry titles. If empty, all" +
                  " entries are returned.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(queryParameter,
        )

    private val itemType: AppFunctionReferenceTypeMetadata = AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType =
          "com.lannerix.app.elrozo.appfunctions.AppDiaryEntry",
    )

    /**
     * Non-nullable list whose items are non-nullable AppDiaryEntry references.
     */
    private val responseValueType: AppFunctionArrayTypeMetadata = AppFunctionArrayTypeMetadata(
      itemType = itemType,
      isNullable = false,
      description = "",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "A list of matching [AppDiaryEntry]s.",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchDiaryEntries",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  /**
   * Describes createBookmark: url is required, while title and description may be omitted.
   */
  private object CreateBookmarkMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val urlParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    /**
     * The only required argument of createBookmark, and it is non-nullable.
     */
    private val urlParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "url",
      isRequired = true,
      dataType = urlParameterType,
      description = "The URL link to save.",
    )

    private val titleParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = true,
      description = "",
      enumValues = null,
    )

    /**
     * Optional and nullable, like description below, so a caller may save a bookmark with nothing
     * but a URL.
     */
    private val titleParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "title",
      isRequired = false,
      dataType = titleParameterType,
      description = "The title of the bookmark.",
    )

    private val descriptionParameterType: AppFunctionStringTypeMetadata =
        AppFunctionStringTypeMetadata(
      isNullable = true,
      description = "",
      enumValues = null,
    )

    private val descriptionParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "description",
      isRequired = false,
      dataType = descriptionParameterType,
      description = "The description of the bookmarked link.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(
      urlParameter,
      titleParameter,
      descriptionParameter,
    )

    /**
     * Although title and description may be omitted in the call, the AppBookmark returned declares
     * both as required non-null strings.
     */
    private val responseValueType: AppFunctionReferenceTypeMetadata =
        AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType =
          "com.lannerix.app.elrozo.appfunctions.AppBookmark",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "The created [AppBookmark] object including its generated ID.",
    )

    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#createBookmark",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }

  private object SearchBookmarksMetadata {
    private var  schemaMetadata: AppFunctionSchemaMetadata? = null

    private val queryParameterType: AppFunctionStringTypeMetadata = AppFunctionStringTypeMetadata(
      isNullable = false,
      description = "",
      enumValues = null,
    )

    /**
     * Its text does not say which bookmark fields are matched. An empty string returns every
     * bookmark.
     */
    private val queryParameter: AppFunctionParameterMetadata =
        AppFunctionParameterMetadata(
      name = "query",
      isRequired = true,
      dataType = queryParameterType,
      description =
          "The search query string for matching bookmarks. If empty, all bookmarks are" +
                  " returned.",
    )

    private val parameters: List<AppFunctionParameterMetadata> = listOf(queryParameter)

    private val itemType: AppFunctionReferenceTypeMetadata = AppFunctionReferenceTypeMetadata(
      isNullable = false,
      description = "",
      referenceDataType =
          "com.lannerix.app.elrozo.appfunctions.AppBookmark",
    )

    private val responseValueType: AppFunctionArrayTypeMetadata = AppFunctionArrayTypeMetadata(
      itemType = itemType,
      isNullable = false,
      description = "",
    )

    private val response: AppFunctionResponseMetadata = AppFunctionResponseMetadata(
      valueType = responseValueType,
      valueDescription = "A list of matching [AppBookmark]s.",
    )

    /**
     * This id is the last key in functionIdToMetadataMap. A new function object needs both an id
     * here and the same string as a key in that map.
     */
    val appFunctionMetadata: CompileTimeAppFunctionMetadata =
        CompileTimeAppFunctionMetadata(
      id =
          "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions#searchBookmarks",
      isEnabledByDefault = true,
      schema = schemaMetadata,
      parameters = parameters,
      response = response,
    )
  }
}
