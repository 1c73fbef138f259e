/*
 * Payload for a live-room permission check. It holds a flag and reason, replay settings and URLs,
 * parameter objects for several live providers, user ids and a vids array. The outer class has
 * getters for most fields and a setter only for vids. AllReplayUrl groups two replay lists whose
 * entries compare by path or URL alone, so duplicates collapse in hash-based collections.
 */
package com.dravadex.yunduoketang.net.response.bean;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.view.bean.ZsAuthBean;

import java.util.List;

public class CheckLivePermissionBean {

    int flag;
    String reason;
    int viewReplayFlag;
    String replayUrl;
    String publicUserName;
    ZsAuthBean zsAuth;
    GartaroTky tkyAccount;
    String assessToken;
    GartaroCcLiveParams ccPaream;
    GartaroSdkBean ydParam;
    AllReplayUrl allReplayUrl;
    GartaroBlvs blvs;
    long live_userId;
    long live_userZsId;
    long live_userGhId;
    /**
     * vids is the only field with a setter, so callers can replace it after parsing.
     */
    String[] vids;

    public int getFlag() {
        return flag;
    }

    public String getReason() {
        return reason;
    }

    public String getAssessToken() {
        return assessToken;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public int getViewReplayFlag() {
        return viewReplayFlag;
    }

    public ZsAuthBean getZsAuth() {
        return zsAuth;
    }

    public GartaroTky getTkyAccount() {
        return tkyAccount;
    }

    public GartaroCcLiveParams getCcPaream() {
        return ccPaream;
    }


    public AllReplayUrl getAllReplayUrl() {
        return allReplayUrl;
    }

    public GartaroBlvs getBlvs() {
        return blvs;
    }

    public String getPublicUserName() {
        return publicUserName;
    }

    public long getLive_userGhId() {
        return live_userGhId;
    }

    public long getLive_userZsId() {
        return live_userZsId;
    }

    public long getLive_userId() {
        return live_userId;
    }

    public GartaroSdkBean getYdParam() {
        return ydParam;
    }

    /**
     * Returns the array itself, not a copy, so element changes made by a caller show in this bean.
     */
    public String[] getVids() {
        return vids;
    }

    public void setVids(String[] vids) {
        this.vids = vids;
    }

    //回放返回值

    public class AllReplayUrl {
        /**
         * Each list is null unless it is set.
         */
        private List<RecordlistBean> recordlist;
        List<ZsRecord> zsRecordList;

        public List<ZsRecord> getZsRecordList() {
            return zsRecordList;
        }

        public List<RecordlistBean> getRecordlist() {
            return recordlist;
        }

        /**
         * A non-static inner class, so each instance belongs to an enclosing AllReplayUrl
         * instance.
         */
        public class RecordlistBean {

            private String recordpath;

            public String getRecordpath() {
                return recordpath;
            }

            /**
             * starttime has no getter and is left out of equals and hashCode.
             */
            private String starttime;

            /**
             * Two entries with the same recordpath but different starttime are equal, so a HashSet
             * keeps one of them. recordpath must be non-null on both sides.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (obj instanceof RecordlistBean) {
                    return ((RecordlistBean) obj).recordpath.equals(recordpath);
                }
                return false;
            }

            /**
             * Hashes the same field that equals compares, keeping equal entries in the same hash
             * bucket.
             */
            @Override
            public int hashCode() {
                return recordpath.hashCode();
            }
        }

        /**
         * Non-static inner class whose identity rests on url alone.
         */
        public class ZsRecord {
            String id, url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                // Entries with the same url but different ids count as equal. The url must be
                // non-null on both entries.
                if (obj instanceof ZsRecord) {
                    return ((ZsRecord) obj).url.equals(url);
                }
                return false;
            }

            /**
             * Matches equals so sets and maps treat same-url records as one key.
             */
            @Override
            public int hashCode() {
                return url.hashCode();
            }
        }
    }

}
