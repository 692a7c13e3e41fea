/*
 * Holds a nested dictionary response: a status pair errno and errmsg, plus a DataEntity whose md5
 * and list of per-language ListEntity items each point to a SysEntity and an EmojiEntity carrying
 * a url and an md5. Every class here is a mutable holder with public fields, and its getters and
 * setters only read or assign. Nothing checks or fills in values, so unset references stay null
 * and errno stays 0.
 */
package com.baidu.simeji.dictionary.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.annotations.NoProguard;

import java.util.List;

/**
 * data is null until set, and nothing in this class links errno or errmsg to whether data is
 * present.
 */
@NoProguard
public class DictionaryBean {

    public DataEntity data;
    public String errmsg;
    public int errno;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }


    @NoProguard
    public static class DataEntity {

        /**
         * The list is null until set; getList hands back this same reference, so changes made
         * through it change the bean itself.
         */
        public List<ListEntity> list;


        public String md5;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }


        @NoProguard
        public static class ListEntity {

            public String language;
            /**
             * type is the only field with a starting value. A new ListEntity has type "1" as a
             * string, while language, sys and emoji start null.
             */
            public String type = "1";
            public SysEntity sys;
            public EmojiEntity emoji;

            /**
             * Each call returns a new instance with only the type default set, so callers never
             * share one entity.
             */
            public static ListEntity getDefaultListEntity() {
                AppMethodBeat.i(109760);
                ListEntity entity = new ListEntity();
                AppMethodBeat.o(109760);
                return entity;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public SysEntity getSys() {
                return sys;
            }

            public void setSys(SysEntity sys) {
                this.sys = sys;
            }

            public EmojiEntity getEmoji() {
                return emoji;
            }

            public void setEmoji(EmojiEntity emoji) {
                this.emoji = emoji;
            }


            @NoProguard
            public static class SysEntity {

                /**
                 * The sys and emoji entries have the same url and md5 shape but are separate
                 * types, so one cannot be passed where the other is expected.
                 */
                public String url;
                public String md5;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getMd5() {
                    return md5;
                }

                public void setMd5(String md5) {
                    this.md5 = md5;
                }
            }

            @NoProguard
            public static class EmojiEntity {

                public String url;
                public String md5;


                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getMd5() {
                    return md5;
                }

                public void setMd5(String md5) {
                    this.md5 = md5;
                }
            }
        }
    }
}
