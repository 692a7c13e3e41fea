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
    private val daoSession: AppDaoSession by lazy { LogoMenuDbHolder.session }
    /**
     * Stores resource.id in count. The date is the insert time only when priorityType is 2; every
     * other record gets Date(0).
     */
    override fun a(resource: LogoMenuData) {
        AppMethodBeat.i(140270)
        daoSession.a(DatedRecord().apply {
            this.count = resource.id
            date = if (resource.priorityType == 2) Date(System.currentTimeMillis()) else Date(0L)
        })
        AppMethodBeat.o(140270)
    }

    override fun j(id: Int): Int {
        AppMethodBeat.i(140268)
        val currentTimeMillis = System.currentTimeMillis()
        // The window is one day either side of now: 1000*60*60*24 = 86,400,000 ms, which fits in
        // Int before it is combined with the Long time.
        val date = Date(currentTimeMillis - 1000 * 60 * 60 * 24)
        val date2 = Date(currentTimeMillis + 1000 * 60 * 60 * 24)
        val builder = daoSession.b(DatedRecord::class.java)
        builder.a(LogoActivitiesExposeRecordV2Dao.Properties.ExposeDate.b(date),
                LogoActivitiesExposeRecordV2Dao.Properties.ExposeDate.c(date2))
        builder.a(LogoActivitiesExposeRecordV2Dao.Properties.Id.a(id))
        val expenseCount = builder.b().b()
        AppMethodBeat.o(140268)
        return expenseCount.toInt()
    }

    override fun i(id: Int): Int {
        AppMethodBeat.i(140269)
        val builder = daoSession.b(DatedRecord::class.java)
        builder.a(LogoActivitiesExposeRecordV2Dao.Properties.Id.a(id))
        // Date(0) is the date a() writes for records whose priorityType is not 2.
        builder.a(LogoActivitiesExposeRecordV2Dao.Properties.ExposeDate.d(Date(0)))
        val expenseCount = builder.b().b()
        AppMethodBeat.o(140269)
        return expenseCount.toInt()
    }

    init {
        AppMethodBeat.i(140266)
        AppMethodBeat.o(140266)
    }
}
