package com.baidu

/** What an emoticon pack's page shows: its loaded state. */
interface EmoticonPackDetailContract
