/*
 * Declares AlarmScheduler as an interface with no members, so implementing it requires nothing.
 */
package com.lannerix.app.alarm.repository

interface AlarmScheduler
