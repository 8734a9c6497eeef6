/*
 * Server envelope for home page data: a color, a skinFlag, a HomeStyle reused from
 * HomeBean.DataBean, and party, a list of PartyItem entries. Each PartyItem has content,
 * partyType, typeValue and a free-form party value.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class NewHomeBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String color;
        /**
         * Reuses HomeBean's HomeStyle, so changes to that class also change how this field parses.
         */
        private HomeBean.DataBean.HomeStyle homeStyle;
        private List<PartyItem> party;
        private String skinFlag;

        public String getColor() {
            return color;
        }

        public HomeBean.DataBean.HomeStyle getHomeStyle() {
            return homeStyle;
        }

        public List<PartyItem> getParty() {
            return party;
        }

        public String getSkinFlag() {
            return skinFlag;
        }

        public static class PartyItem {

            private String content;
            /**
             * Typed as Object, so its contents have no fixed class, and readers must check the
             * runtime type before casting.
             */
            private Object party;
            private String partyType;
            private String typeValue;

            public String getContent() {
                return content;
            }

            public Object getParty() {
                return party;
            }

            public String getPartyType() {
                return partyType;
            }

            public String getTypeValue() {
                return typeValue;
            }
        }
    }
}
