package com.welvalor.qxb.utils

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * The daily reminder to record and review wrong problems, in the phone's calendar (the caller
 * holds the calendar permissions): an event every day at the time of day it was turned on, with an
 * alert when it starts. deleteAllCalendarEvent takes away the events added here.
 */
object CalendarReminderUtils {

    private const val TITLE = "错题回顾提醒"

    /** Returns false when no calendar can be written to. */
    fun addDateTips2CalendarReminder(context: Context): Boolean {
        val calendarId = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, TITLE)
            put(CalendarContract.Events.DTSTART, System.currentTimeMillis())
            put(CalendarContract.Events.DURATION, "PT10M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }) ?: return false
        val eventId = eventUri.lastPathSegment?.toLongOrNull() ?: return false
        return context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }) != null
    }

    /** Returns how many events were taken away. */
    fun deleteAllCalendarEvent(context: Context): Int =
        context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events.TITLE} = ?", arrayOf(TITLE))
}
