/*
 * Converts a list of hot-word recommendation beans into one CommendatoryHotWordBean made of three
 * maps keyed by each bean's qt: slot words, non-empty ssql strings and vertical-category entries
 * built from the bean's tags. Slot words come from mergeSlotWords, which lays four fixed positions
 * over fallback fill words through fillEmptySlots. Each tag reuses the same merge by copying its
 * positions into a fresh PmData. apply lets the builder serve as an RxJava Function that maps a
 * list to the result.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.CommendatoryHotWordBean;
import com.baidu.input.ime.searchservice.bean.VerticalCategoryBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HotWordBeanBuilder implements Function {
    public HotWordBeanBuilder() {
    }

    public CommendatoryHotWordBean buildHotWordBean(List<HotwordRecommendBean> beans) {
        AppMethodBeat.i(63890);
        // An empty input gives null rather than a bean with empty maps.
        if (CollectionUtils2.isEmpty(beans)) {
            AppMethodBeat.o(63890);
            return null;
        } else {
            // Entries are added per qt; if two beans share a qt, the later bean replaces the
            // earlier one's entry in each map where it has data.
            Map<Integer, String[]> slotWordMap = new HashMap();
            Map<Integer, String[]> ssqlMap = new HashMap();
            Map<Integer, VerticalCategoryBean[]> categoryMap = new HashMap();

            for (int i = 0; i < beans.size(); ++i) {
                HotwordRecommendBean bean = beans.get(i);
                int qt = bean.getQt();
                List slotWords = this.mergeSlotWords(bean.getPmData(), bean.getFillData());
                // A qt whose positions and fill words are all empty gets no slot-word entry at
                // all.
                if (slotWords.size() > 0) {
                    slotWordMap.put(qt, this.toStringArray(slotWords));
                }

                List ssql = bean.getSsql();
                if (!CollectionUtils2.isEmpty(ssql)) {
                    // Null and empty strings are dropped; if none remain, the qt gets no ssql
                    // entry.
                    ArrayList validSsql = new ArrayList();

                    for (int j = 0; j < ssql.size(); ++j) {
                        String word = (String) ssql.get(j);
                        if (!TextUtils.isEmpty(word)) {
                            validSsql.add(word);
                        }
                    }

                    if (validSsql.size() > 0) {
                        ssqlMap.put(qt, this.toStringArray(validSsql));
                    }
                }

                List<HotwordRecommendBean.HotwordTag> tags = bean.getTags();
                if (!CollectionUtils2.isEmpty(tags)) {
                    ArrayList categories = new ArrayList();

                    for (int j = 0; j < tags.size(); ++j) {
                        HotwordRecommendBean.HotwordTag tag = tags.get(j);
                        if (tag != null) {
                            // A missing or non-numeric service id falls back to 1;
                            // Integer.parseInt also throws NumberFormatException for null, so a
                            // null id ends here too.
                            int svcId = 1;

                            try {
                                svcId = Integer.parseInt(tag.getSvcId());
                            } catch (NumberFormatException ignored) {
                                ;
                            }

                            String hint = tag.getHint();
                            String prefix = tag.getPrefix();
                            String prefixFull = tag.getPrefixFull();
                            // The suggestion id defaults to 0 when it is empty or not a number.
                            int sugId = 0;

                            try {
                                if (!TextUtils.isEmpty(tag.getSugId())) {
                                    sugId = Integer.parseInt(tag.getSugId());
                                }
                            } catch (NumberFormatException ignored) {
                                ;
                            }

                            String icon = tag.getIcon();
                            List tagFillData = tag.getFillData();
                            // The tag's four positions are copied into a PmData, so the gaps are
                            // filled from the tag's own fill words by the same merge used for the
                            // bean.
                            HotwordRecommendBean.PmData pmData = new HotwordRecommendBean.PmData();
                            pmData.setPos1(tag.getPos1());
                            pmData.setPos2(tag.getPos2());
                            pmData.setPos3(tag.getPos3());
                            pmData.setPos4(tag.getPos4());
                            List tagWords = this.mergeSlotWords(pmData, tagFillData);
                            categories.add(new VerticalCategoryBean(svcId, prefix, prefixFull, hint, sugId, icon, this.toStringArray(tagWords)));
                        }
                    }

                    if (!CollectionUtils2.isEmpty(categories)) {
                        // Null tags are skipped, so a list of only null tags adds no category
                        // entry.
                        categoryMap.put(qt, (VerticalCategoryBean[]) categories.toArray(new VerticalCategoryBean[0]));
                    }
                }
            }

            CommendatoryHotWordBean result = new CommendatoryHotWordBean(slotWordMap, ssqlMap, categoryMap);
            AppMethodBeat.o(63890);
            return result;
        }
    }

    @Override
    public Object apply(Object input) throws Exception {
        AppMethodBeat.i(63934);
        // The input is cast to List unchecked; an input that is not a list throws
        // ClassCastException.
        CommendatoryHotWordBean result = this.buildHotWordBean((List) input);
        AppMethodBeat.o(63934);
        return result;
    }

    public final String[] toStringArray(List<String> list) {
        AppMethodBeat.i(63896);
        String[] array;
        // Whatever CollectionUtils2.isEmpty reports as empty maps to a zero-length array instead
        // of null.
        if (CollectionUtils2.isEmpty(list)) {
            array = new String[0];
            AppMethodBeat.o(63896);
            return array;
        } else {
            array = list.toArray(new String[0]);
            AppMethodBeat.o(63896);
            return array;
        }
    }

    public final List<String> mergeSlotWords(HotwordRecommendBean.PmData pmData, List<String> fillData) {
        AppMethodBeat.i(63911);
        String pos1 = pmData.getPos1();
        String pos2 = pmData.getPos2();
        String pos3 = pmData.getPos3();
        String pos4 = pmData.getPos4();
        // Fill words are copied in order into a new list whose iterator fillEmptySlots consumes;
        // an empty fill list leaves the gaps unfilled.
        ArrayList fillWords = new ArrayList();
        if (!CollectionUtils2.isEmpty(fillData)) {
            for (int i = 0; i < fillData.size(); ++i) {
                fillWords.add(fillData.get(i));
            }
        }

        List merged = this.fillEmptySlots(new String[]{pos1, pos2, pos3, pos4}, fillWords.iterator());
        AppMethodBeat.o(63911);
        return merged;
    }

    /**
     * Walks the slots in order, keeping non-empty ones and replacing each empty one with the next
     * non-empty fill word. The iterator is shared across slots, so each fill word is used at most
     * once and any empty words skipped along the way are lost. Example: slots [a, "", c, null]
     * with fills ["", x] give [a, x, c]. The last slot is dropped because the fills ran out, so
     * the result can be shorter than the slots.
     */
    public final List<String> fillEmptySlots(String[] slots, Iterator<String> fillWords) {
        AppMethodBeat.i(63926);
        ArrayList result = new ArrayList();
        String[] slotArray = slots;
        int length = slots.length;

        for (int i = 0; i < length; ++i) {
            String slot = slotArray[i];
            if (TextUtils.isEmpty(slot)) {
                // 空位用后备词中下一个非空词填充，后备词用完则跳过
                while (fillWords.hasNext()) {
                    String fillWord = fillWords.next();
                    if (!TextUtils.isEmpty(fillWord)) {
                        result.add(fillWord);
                        break;
                    }
                }
            } else {
                result.add(slot);
            }
        }

        AppMethodBeat.o(63926);
        return result;
    }
}
