/*
 * Five moods, best first: ordinals run from 0 for AWESOME to 4 for TERRIBLE.
 */
package com.lannerix.app.domain.model

enum class Mood { AWESOME, GOOD, OKAY, BAD, TERRIBLE }
