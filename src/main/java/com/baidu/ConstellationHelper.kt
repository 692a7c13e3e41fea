/*
 * Maps a calendar month and day to the localized name of a zodiac sign, read from string resources
 * through the given Context. The month is zero-based, from 0 for January to 11 for December. Each
 * month has one cutoff day: days before it give the sign that ends in that month, and the cutoff
 * day or later give the sign that starts in it. The day is not range-checked, so any value only
 * picks one side of the cutoff, and a month outside 0..11 yields null.
 */
package com.baidu

import android.content.Context

class ConstellationHelper {
    companion object {
        /**
         * Example: month 4 with day 21 is below the cutoff 22 and returns Taurus, while day 22
         * returns Gemini. Cutoffs differ by month (20 for February, 24 for August through
         * October), so each branch keeps its own number.
         */
        fun getConstellationName(context: Context, month: Int, day: Int): String? {
            return when (month) {
                // Capricorn spans the year boundary, so it is returned for January days under 21
                // and again for December days from 22 in month 11.
                0 -> { // 1月
                    if (day < 21) {
                        context.getString(StringResources.constellation_capricorn) // 摩羯座
                    } else {
                        context.getString(StringResources.constellation_aquarius) // 水瓶座
                    }
                }

                1 -> { // 2月
                    if (day < 20) {
                        context.getString(StringResources.constellation_aquarius) // 水瓶座
                    } else {
                        context.getString(StringResources.constellation_pisces) // 双鱼座
                    }
                }

                2 -> { // 3月
                    if (day < 21) {
                        context.getString(StringResources.constellation_pisces) // 双鱼座
                    } else {
                        context.getString(StringResources.constellation_aries) // 白羊座
                    }
                }

                3 -> { // 4月
                    if (day < 21) {
                        context.getString(StringResources.constellation_aries) // 白羊座
                    } else {
                        context.getString(StringResources.constellation_taurus) // 金牛座
                    }
                }

                4 -> { // 5月
                    if (day < 22) {
                        context.getString(StringResources.constellation_taurus) // 金牛座
                    } else {
                        context.getString(StringResources.constellation_gemini) // 双子座
                    }
                }

                5 -> { // 6月
                    if (day < 22) {
                        context.getString(StringResources.constellation_gemini) // 双子座
                    } else {
                        context.getString(StringResources.constellation_cancer) // 巨蟹座
                    }
                }

                6 -> { // 7月
                    if (day < 23) {
                        context.getString(StringResources.constellation_cancer) // 巨蟹座
                    } else {
                        context.getString(StringResources.constellation_leo) // 狮子座
                    }
                }

                7 -> { // 8月
                    if (day < 24) {
                        context.getString(StringResources.constellation_leo) // 狮子座
                    } else {
                        context.getString(StringResources.constellation_virgo) // 处女座
                    }
                }

                8 -> { // 9月
                    if (day < 24) {
                        context.getString(StringResources.constellation_virgo) // 处女座
                    } else {
                        context.getString(StringResources.constellation_libra) // 天秤座
                    }
                }

                9 -> { // 10月
                    if (day < 24) {
                        context.getString(StringResources.constellation_libra) // 天秤座
                    } else {
                        context.getString(StringResources.constellation_scorpio) // 天蝎座
                    }
                }

                10 -> { // 11月
                    if (day < 23) {
                        context.getString(StringResources.constellation_scorpio) // 天蝎座
                    } else {
                        context.getString(StringResources.constellation_sagittarius) // 射手座
                    }
                }

                11 -> { // 12月
                    if (day < 22) {
                        context.getString(StringResources.constellation_sagittarius) // 射手座
                    } else {
                        context.getString(StringResources.constellation_capricorn) // 摩羯座
                    }
                }

                else -> {
                    // Months outside 0..11, including a one-based 12, fall through to null instead
                    // of throwing, so callers must handle a missing name.
                    null
                }
            }
        }
    }
}
