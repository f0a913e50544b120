/*
 * Reads diary entries straight from the DAO, not through a repository, and maps each to its date
 * and a numeric mood.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.database.dao.DiaryDao
import com.lannerix.app.domain.model.DiaryChartPoint
import com.lannerix.app.domain.model.Mood

class GetDiaryForChartUseCase(private val diaryDao: DiaryDao) {
    /**
     * The moods of the latest 30 entries, oldest first, scored 1 (TERRIBLE) to 5 (AWESOME).
     */
    suspend operator fun invoke(): List<DiaryChartPoint> =
        diaryDao.getLatestEntries(limit = 30).reversed().map {
            // The score counts down from the mood's position: with five moods, ordinal 0 scores 5
            // and ordinal 4 scores 1, so reordering Mood's entries changes every score.
            DiaryChartPoint(date = it.createdDate, mood = Mood.entries.size - it.mood.ordinal)
        }
}
