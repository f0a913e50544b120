/*
 * Lists the two backup file formats, JSON and ZIP.
 */
package com.lannerix.app.domain.model

enum class BackupFormat { JSON, ZIP }
