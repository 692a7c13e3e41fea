/*
 * Records exposures of logo menu resources in a DAO session and counts them back per resource id.
 * reportExpose writes one row per call, stamping the current time for priority type 2 and the
 * epoch for every other type. getDailyShowCount reads the timestamped rows and getTotalShowCount
 * reads the epoch rows, so the two counts cover separate sets of records.
 */
package com.baidu.input.ime.editor.popupdelegate.logomenu.db

import com.baidu.AppDaoSession
import com.baidu.AppStateHolder
import com.baidu.DatedRecord
import com.baidu.LogoMenuData
import com.baidu.LogoMenuDbHolder
import com.baidu.LogoMenuEvent
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.db.LogoActivitiesExposeRecordV2Dao
import java.util.Date

class LogoMenuDbV2Impl : AppStateHolder(), LogoMenuEvent {
    /**
     * Opened on first use, so constructing the class does not touch the database.
     */
    private val daoSession: AppDaoSession by lazy { LogoMenuDbHolder.INSTANCE.getSession() }
    override fun reportExpose(resource: LogoMenuData) {
        AppMethodBeat.i(140270)
        // Every call adds a new row and nothing is deduplicated, so a count grows by one for each
        // report.
        daoSession.insert(DatedRecord().apply {
            this.count = resource.id
            date = if (resource.priorityType == 2) Date(System.currentTimeMillis()) else Date(0L)
        })
        AppMethodBeat.o(140270)
    }

    override fun getDailyShowCount(id: Int): Int {
        AppMethodBeat.i(140268)
        val currentTimeMillis = System.currentTimeMillis()
        // The window is now plus or minus 86,400,000 ms with strict bounds, not a calendar day, so
        // rows stamped with the epoch fall outside it.
        val date = Date(currentTimeMillis - 1000 * 60 * 60 * 24)
        val date2 = Date(currentTimeMillis + 1000 * 60 * 60 * 24)
        val builder = daoSession.queryBuilder(DatedRecord::class.java)
        builder.where(LogoActivitiesExposeRecordV2Dao.Properties.ExposeDate.gt(date),
                LogoActivitiesExposeRecordV2Dao.Properties.ExposeDate.lt(date2))
        builder.where(LogoActivitiesExposeRecordV2Dao.Properties.Id.eq(id))
        val expenseCount = builder.buildCount().count()
        AppMethodBeat.o(140268)
        return expenseCount.toInt()
    }

    override fun getTotalShowCount(id: Int): Int {
        AppMethodBeat.i(140269)
        val builder = daoSession.queryBuilder(DatedRecord::class.java)
        builder.where(LogoActivitiesExposeRecordV2Dao.Properties.Id.eq(id))
        builder.where(LogoActivitiesExposeRecordV2Dao.Properties.ExposeDate.eq(Date(0)))
        val expenseCount = builder.buildCount().count()
        AppMethodBeat.o(140269)
        return expenseCount.toInt()
    }

    init {
        AppMethodBeat.i(140266)
        AppMethodBeat.o(140266)
    }
}
