/*
 * Holds one response as a tree of mutable holders. The top level keeps a return code and message
 * beside a single DataBean. DataBean groups four single sections (style, activity and two wrapper
 * blocks) and five list sections (banners, categories, reduction blocks, function entries and
 * special entries). Most block types repeat one pattern: jump strings, party strings, a fieldless
 * params class and sometimes a goods list of name, price and image. No method here computes,
 * checks or copies anything, so an unfilled tree holds null for objects and lists and 0 for
 * numbers, and callers walking down from getData() must check each level for null.
 */
package com.lorvevan.m.bean;

import java.util.List;

/**
 * Top of the tree. The status strings sit beside data rather than inside it, so retcode and retmsg
 * can be read even when data was never set and is still null.
 */
public class HomeBean {

    /**
     * Only link to every section below. When it is null, nothing else in the tree is reachable
     * from a HomeBean.
     */
    private DataBean data;
    /**
     * Kept as a String, so comparing it against a code value needs equals() rather than ==, which
     * compares references. This class gives no meaning to any value and accepts null.
     */
    private String retcode;
    /**
     * Message text stored exactly as set. It has no link to retcode, so a code and a message can
     * disagree without this class noticing.
     */
    private String retmsg;

    /**
     * Returns the same DataBean instance that was set, not a copy, so edits made through the
     * result change this response. Nothing is created when the field is null.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data subtree in one assignment. Passing null detaches every section at
     * once, and the previous DataBean is no longer reachable from this bean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored code string unchanged, or null if setRetcode was never called.
     */
    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    /**
     * Holds four single sections, each one object or null, and five list sections. A list can be
     * null, empty or filled, and the bean neither tells these apart nor swaps null for an empty
     * list.
     */
    public static class DataBean {

        private ActivityBean activity;
        /**
         * Holds the wrapper, not the header. The header sits one level down, so reaching its party
         * fields takes data.getPanicbuying().getPanicbuying().
         */
        private PanicbuyingBeanX panicbuying;
        /**
         * Also a wrapper. Its header is reached through getRushtobuy() twice, and its goods
         * through getRushtobuy().getGoods().
         */
        private RushtobuyBeanX rushtobuy;
        private HomeStyle homeStyle;
        /**
         * Each list keeps the order and length it was set with. This class never sorts, dedupes or
         * bounds a list, so duplicates and empty entries pass through as given.
         */
        private List<BannerBean> banner;
        private List<CategoryBean> category;
        private List<FullReductionBeanX> fullReduction;
        private List<FunctionBean> function;
        private List<SpecialBeanX> special;

        /**
         * Returns the stored HomeStyle, or null. Unlike the other sections it holds no jump or
         * party fields, only image and color strings.
         */
        public HomeStyle getHomeStyle() {
            return homeStyle;
        }

        public void setHomeStyle(HomeStyle homeStyle) {
            this.homeStyle = homeStyle;
        }

        /**
         * Returns the single ActivityBean, or null. There is no list form of this section in
         * DataBean.
         */
        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public PanicbuyingBeanX getPanicbuying() {
            return panicbuying;
        }

        public void setPanicbuying(PanicbuyingBeanX panicbuying) {
            this.panicbuying = panicbuying;
        }

        public RushtobuyBeanX getRushtobuy() {
            return rushtobuy;
        }

        public void setRushtobuy(RushtobuyBeanX rushtobuy) {
            this.rushtobuy = rushtobuy;
        }

        /**
         * Hands out the live list, not a copy. Adding or removing items through the result changes
         * what later calls to this getter return.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list show up
         * here too, and passing null clears the section.
         */
        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Returns the live list of CategoryBean items, whose partyId is a String, unlike the int
         * partyId in the other list items.
         */
        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * Each element is a wrapper pairing one header with its own goods, so the total goods
         * count is the sum over elements. For example, two elements with 3 and 4 goods give 7.
         */
        public List<FullReductionBeanX> getFullReduction() {
            return fullReduction;
        }

        public void setFullReduction(List<FullReductionBeanX> fullReduction) {
            this.fullReduction = fullReduction;
        }

        public List<FunctionBean> getFunction() {
            return function;
        }

        public void setFunction(List<FunctionBean> function) {
            this.function = function;
        }

        /**
         * Returns the live list of SpecialBeanX items. These are the only list items here that
         * hold their times as long values.
         */
        public List<SpecialBeanX> getSpecial() {
            return special;
        }

        public void setSpecial(List<SpecialBeanX> special) {
            this.special = special;
        }

        /**
         * One instance per response. All six fields are independent, and nothing requires any of
         * them to be set.
         */
        public static class HomeStyle {
            private String bgImg;
            /**
             * Kept as text with no parsing, so any check on its format falls to whatever reads it.
             */
            private String mainColor;
            /**
             * The length and order are whatever was set. The class does not match this list
             * against any other count in the tree.
             */
            private List<String> tabImgs;
            private String activityImg;
            private String ydbImg;

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getMainColor() {
                return mainColor;
            }

            public void setMainColor(String mainColor) {
                this.mainColor = mainColor;
            }

            /**
             * Returns the live list. Index 0 is simply the first string set, with no other rule
             * attached.
             */
            public List<String> getTabImgs() {
                return tabImgs;
            }

            public void setTabImgs(List<String> tabImgs) {
                this.tabImgs = tabImgs;
            }

            public String getActivityImg() {
                return activityImg;
            }

            public void setActivityImg(String activityImg) {
                this.activityImg = activityImg;
            }

            public String getYdbImg() {
                return ydbImg;
            }

            public void setYdbImg(String ydbImg) {
                this.ydbImg = ydbImg;
            }
        }

        /**
         * Single-section header with backgroundImg plus the shared jump and party strings. No
         * field depends on another, so a jumpType value does not force jumpUrl or jumpParam to be
         * filled.
         */
        public static class ActivityBean {

            private String backgroundImg;
            private String jumpParam;
            private String jumpType;
            private String jumpUrl;
            /**
             * Typed as the empty ParamsBean, so whatever is stored here carries no readable
             * values. The field can only be null or point to an instance.
             */
            private ParamsBean params;
            /**
             * Stored as a String here, while SpecialBeanX keeps a field of the same name as a
             * long. Comparing the two needs one side converted first.
             */
            private String partyEndTime;
            /**
             * Primitive int, so a never-set id reads 0 and cannot be told apart from a real id of
             * 0. CategoryBean keeps its partyId as a String instead.
             */
            private int partyId;
            private String partyImgUrl;
            private String partyName;
            private String partyPictureUrl;
            private String partyStartTime;
            private String partyUrl;

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public String getJumpParam() {
                return jumpParam;
            }

            public void setJumpParam(String jumpParam) {
                this.jumpParam = jumpParam;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public String getPartyEndTime() {
                return partyEndTime;
            }

            public void setPartyEndTime(String partyEndTime) {
                this.partyEndTime = partyEndTime;
            }

            /**
             * Returns 0 when no id was set, because the field is a primitive int.
             */
            public int getPartyId() {
                return partyId;
            }

            public void setPartyId(int partyId) {
                this.partyId = partyId;
            }

            public String getPartyImgUrl() {
                return partyImgUrl;
            }

            public void setPartyImgUrl(String partyImgUrl) {
                this.partyImgUrl = partyImgUrl;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }

            public String getPartyPictureUrl() {
                return partyPictureUrl;
            }

            public void setPartyPictureUrl(String partyPictureUrl) {
                this.partyPictureUrl = partyPictureUrl;
            }

            public String getPartyStartTime() {
                return partyStartTime;
            }

            public void setPartyStartTime(String partyStartTime) {
                this.partyStartTime = partyStartTime;
            }

            public String getPartyUrl() {
                return partyUrl;
            }

            public void setPartyUrl(String partyUrl) {
                this.partyUrl = partyUrl;
            }

            /**
             * Declares no fields or methods, so an instance holds no data. Each header has its own
             * such class (ParamsBeanX, ParamsBeanXX and so on), and because they are distinct
             * types, one cannot be assigned to another header's params.
             */
            public static class ParamsBean {
            }
        }

        /**
         * Pairs one header with title, type and a goods list. The header and the goods are set
         * separately, and nothing ties the goods to that header's partyId.
         */
        public static class PanicbuyingBeanX {

            /**
             * Shares its name with the DataBean field that holds this wrapper.
             * data.getPanicbuying() returns the wrapper, and a second getPanicbuying() returns the
             * header.
             */
            private PanicbuyingBean panicbuying;
            private String title;
            /**
             * Free text stored as given. Its value does not select which getter a reader should
             * use.
             */
            private String type;
            /**
             * Holds GoodsBean items. The list is null until setGoods is called, and an empty list
             * stays empty.
             */
            private List<GoodsBean> goods;

            public PanicbuyingBean getPanicbuying() {
                return panicbuying;
            }

            public void setPanicbuying(PanicbuyingBean panicbuying) {
                this.panicbuying = panicbuying;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Same jump and party strings as ActivityBean but without backgroundImg. Start and end
             * times are strings, so ordering them by time needs parsing outside this class.
             */
            public static class PanicbuyingBean {

                private String jumpParam;
                private String jumpType;
                private String jumpUrl;
                /**
                 * Typed as the empty ParamsBeanX, which holds no values.
                 */
                private ParamsBeanX params;
                private String partyEndTime;
                private int partyId;
                private String partyImgUrl;
                private String partyName;
                private String partyPictureUrl;
                private String partyStartTime;
                private String partyUrl;

                public String getJumpParam() {
                    return jumpParam;
                }

                public void setJumpParam(String jumpParam) {
                    this.jumpParam = jumpParam;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public ParamsBeanX getParams() {
                    return params;
                }

                public void setParams(ParamsBeanX params) {
                    this.params = params;
                }

                public String getPartyEndTime() {
                    return partyEndTime;
                }

                public void setPartyEndTime(String partyEndTime) {
                    this.partyEndTime = partyEndTime;
                }

                /**
                 * Returns 0 when never set, since the field is a primitive int.
                 */
                public int getPartyId() {
                    return partyId;
                }

                public void setPartyId(int partyId) {
                    this.partyId = partyId;
                }

                public String getPartyImgUrl() {
                    return partyImgUrl;
                }

                public void setPartyImgUrl(String partyImgUrl) {
                    this.partyImgUrl = partyImgUrl;
                }

                public String getPartyName() {
                    return partyName;
                }

                public void setPartyName(String partyName) {
                    this.partyName = partyName;
                }

                public String getPartyPictureUrl() {
                    return partyPictureUrl;
                }

                public void setPartyPictureUrl(String partyPictureUrl) {
                    this.partyPictureUrl = partyPictureUrl;
                }

                public String getPartyStartTime() {
                    return partyStartTime;
                }

                public void setPartyStartTime(String partyStartTime) {
                    this.partyStartTime = partyStartTime;
                }

                public String getPartyUrl() {
                    return partyUrl;
                }

                public void setPartyUrl(String partyUrl) {
                    this.partyUrl = partyUrl;
                }

                public static class ParamsBeanX {
                }
            }

            /**
             * Three strings per item. The price is text, so arithmetic needs conversion first.
             * Compared as Strings, "10.00" sorts before "9.90" because '1' comes before '9'.
             */
            public static class GoodsBean {

                private String goodsName;
                /**
                 * Stored text. Number parsing such as new BigDecimal(goodsPrice) throws
                 * NumberFormatException on non-numeric text and NullPointerException on null.
                 */
                private String goodsPrice;
                private String goodsMainImgurl;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getGoodsMainImgurl() {
                    return goodsMainImgurl;
                }

                public void setGoodsMainImgurl(String goodsMainImgurl) {
                    this.goodsMainImgurl = goodsMainImgurl;
                }
            }
        }

        /**
         * The wrapper has its own endTime string beside the header's partyEndTime. The two are
         * stored independently, and nothing keeps them equal.
         */
        public static class RushtobuyBeanX {

            private String endTime;
            private RushtobuyBean rushtobuy;
            /**
             * Plain string kept as given. No set of allowed values is checked.
             */
            private String scene;
            /**
             * Uses GoodsBeanX, which has the same three strings as GoodsBean but is a different
             * type. A List<GoodsBean> cannot be passed to setGoods here without copying its items
             * into new GoodsBeanX objects.
             */
            private List<GoodsBeanX> goods;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public RushtobuyBean getRushtobuy() {
                return rushtobuy;
            }

            public void setRushtobuy(RushtobuyBean rushtobuy) {
                this.rushtobuy = rushtobuy;
            }

            public String getScene() {
                return scene;
            }

            public void setScene(String scene) {
                this.scene = scene;
            }

            public List<GoodsBeanX> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBeanX> goods) {
                this.goods = goods;
            }

            /**
             * Header with the same field set as ActivityBean, including backgroundImg. Only the
             * params type, ParamsBeanXX, differs.
             */
            public static class RushtobuyBean {

                private String backgroundImg;
                private String jumpParam;
                private String jumpType;
                private String jumpUrl;
                /**
                 * Points to the empty ParamsBeanXX, so it holds no values beyond null or an
                 * instance.
                 */
                private ParamsBeanXX params;
                private String partyEndTime;
                /**
                 * Primitive int that reads 0 until set.
                 */
                private int partyId;
                private String partyImgUrl;
                private String partyName;
                private String partyPictureUrl;
                private String partyStartTime;
                private String partyUrl;

                public String getBackgroundImg() {
                    return backgroundImg;
                }

                public void setBackgroundImg(String backgroundImg) {
                    this.backgroundImg = backgroundImg;
                }

                public String getJumpParam() {
                    return jumpParam;
                }

                public void setJumpParam(String jumpParam) {
                    this.jumpParam = jumpParam;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public ParamsBeanXX getParams() {
                    return params;
                }

                public void setParams(ParamsBeanXX params) {
                    this.params = params;
                }

                public String getPartyEndTime() {
                    return partyEndTime;
                }

                public void setPartyEndTime(String partyEndTime) {
                    this.partyEndTime = partyEndTime;
                }

                public int getPartyId() {
                    return partyId;
                }

                public void setPartyId(int partyId) {
                    this.partyId = partyId;
                }

                public String getPartyImgUrl() {
                    return partyImgUrl;
                }

                public void setPartyImgUrl(String partyImgUrl) {
                    this.partyImgUrl = partyImgUrl;
                }

                public String getPartyName() {
                    return partyName;
                }

                public void setPartyName(String partyName) {
                    this.partyName = partyName;
                }

                public String getPartyPictureUrl() {
                    return partyPictureUrl;
                }

                public void setPartyPictureUrl(String partyPictureUrl) {
                    this.partyPictureUrl = partyPictureUrl;
                }

                public String getPartyStartTime() {
                    return partyStartTime;
                }

                public void setPartyStartTime(String partyStartTime) {
                    this.partyStartTime = partyStartTime;
                }

                public String getPartyUrl() {
                    return partyUrl;
                }

                public void setPartyUrl(String partyUrl) {
                    this.partyUrl = partyUrl;
                }

                /**
                 * Fieldless, like the other params classes. An instance carries nothing readable.
                 */
                public static class ParamsBeanXX {
                }
            }

            /**
             * Declares its fields in a different order from GoodsBean. Every access goes through
             * named getters and setters, so the order has no effect on behavior here.
             */
            public static class GoodsBeanX {
                private String goodsMainImgurl;
                private String goodsName;
                /**
                 * Text price again, so the same conversion rules apply as for
                 * GoodsBean.goodsPrice.
                 */
                private String goodsPrice;

                public String getGoodsMainImgurl() {
                    return goodsMainImgurl;
                }

                public void setGoodsMainImgurl(String goodsMainImgurl) {
                    this.goodsMainImgurl = goodsMainImgurl;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }
            }
        }

        /**
         * Header strings plus startColor and endColor. Nothing checks that the two colors are set
         * together, so one can be null while the other holds a value.
         */
        public static class BannerBean {

            /**
             * Stored as text with no parsing or format rule.
             */
            private String endColor;
            private String jumpParam;
            private String jumpType;
            private String jumpUrl;
            /**
             * Typed as the empty ParamsBeanXXX.
             */
            private ParamsBeanXXX params;
            private String partyEndTime;
            /**
             * Primitive int that reads 0 until set, unlike the String partyId in CategoryBean.
             */
            private int partyId;
            private String partyImgUrl;
            private String partyName;
            private String partyPictureUrl;
            private String partyStartTime;
            private String partyUrl;
            private String startColor;

            /**
             * Returns the stored string, or null if it was never set, with no fallback to
             * endColor.
             */
            public String getStartColor() {
                return startColor;
            }

            public void setStartColor(String startColor) {
                this.startColor = startColor;
            }

            /**
             * Returns null when unset. This getter does not fall back to startColor.
             */
            public String getEndColor() {
                return endColor;
            }

            public void setEndColor(String endColor) {
                this.endColor = endColor;
            }

            public String getJumpParam() {
                return jumpParam;
            }

            public void setJumpParam(String jumpParam) {
                this.jumpParam = jumpParam;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public ParamsBeanXXX getParams() {
                return params;
            }

            public void setParams(ParamsBeanXXX params) {
                this.params = params;
            }

            public String getPartyEndTime() {
                return partyEndTime;
            }

            public void setPartyEndTime(String partyEndTime) {
                this.partyEndTime = partyEndTime;
            }

            public int getPartyId() {
                return partyId;
            }

            public void setPartyId(int partyId) {
                this.partyId = partyId;
            }

            public String getPartyImgUrl() {
                return partyImgUrl;
            }

            public void setPartyImgUrl(String partyImgUrl) {
                this.partyImgUrl = partyImgUrl;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }

            public String getPartyPictureUrl() {
                return partyPictureUrl;
            }

            public void setPartyPictureUrl(String partyPictureUrl) {
                this.partyPictureUrl = partyPictureUrl;
            }

            public String getPartyStartTime() {
                return partyStartTime;
            }

            public void setPartyStartTime(String partyStartTime) {
                this.partyStartTime = partyStartTime;
            }

            public String getPartyUrl() {
                return partyUrl;
            }

            public void setPartyUrl(String partyUrl) {
                this.partyUrl = partyUrl;
            }

            public static class ParamsBeanXXX {
            }
        }

        /**
         * Has no jump or image fields, and keeps partyId as a String. A category id "12" and an
         * int partyId of 12 from another bean compare equal only after Integer.parseInt or
         * String.valueOf.
         */
        public static class CategoryBean {

            private String partyId;
            private String partyName;
            /**
             * Stored text. No time format is enforced, and the value is not converted.
             */
            private String time;
            private String sceneId;
            /**
             * Status string stored verbatim. No allowed values are checked here.
             */
            private String partyStatus;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getSceneId() {
                return sceneId;
            }

            public void setSceneId(String sceneId) {
                this.sceneId = sceneId;
            }

            public String getPartyStatus() {
                return partyStatus;
            }

            public void setPartyStatus(String partyStatus) {
                this.partyStatus = partyStatus;
            }

            /**
             * Returns the String id. It can be null, and it is never coerced to a number by this
             * class.
             */
            public String getPartyId() {
                return partyId;
            }

            public void setPartyId(String partyId) {
                this.partyId = partyId;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }
        }

        /**
         * An element of DataBean.fullReduction, pairing one header with its own goods list.
         * Because each element has its own list, goods from different elements are never merged
         * here.
         */
        public static class FullReductionBeanX {

            /**
             * Same name as the list field in DataBean.
             * data.getFullReduction().get(i).getFullReduction() reaches the i-th header, and
             * get(i) throws IndexOutOfBoundsException past the end.
             */
            private FullReductionBean fullReduction;
            /**
             * Holds GoodsBeanXX items, which are a distinct type from the other goods classes even
             * though the fields match.
             */
            private List<GoodsBeanXX> goods;

            public FullReductionBean getFullReduction() {
                return fullReduction;
            }

            public void setFullReduction(FullReductionBean fullReduction) {
                this.fullReduction = fullReduction;
            }

            public List<GoodsBeanXX> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBeanXX> goods) {
                this.goods = goods;
            }

            /**
             * Header with the same fields as PanicbuyingBean, without backgroundImg. Its params
             * type is ParamsBeanXXXX.
             */
            public static class FullReductionBean {

                private String jumpParam;
                private String jumpType;
                private String jumpUrl;
                private ParamsBeanXXXX params;
                private String partyEndTime;
                /**
                 * Reads 0 until set, as a primitive int.
                 */
                private int partyId;
                private String partyImgUrl;
                private String partyName;
                private String partyPictureUrl;
                private String partyStartTime;
                private String partyUrl;

                public String getJumpParam() {
                    return jumpParam;
                }

                public void setJumpParam(String jumpParam) {
                    this.jumpParam = jumpParam;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public ParamsBeanXXXX getParams() {
                    return params;
                }

                public void setParams(ParamsBeanXXXX params) {
                    this.params = params;
                }

                public String getPartyEndTime() {
                    return partyEndTime;
                }

                public void setPartyEndTime(String partyEndTime) {
                    this.partyEndTime = partyEndTime;
                }

                /**
                 * Returns 0 for a header whose id was never set.
                 */
                public int getPartyId() {
                    return partyId;
                }

                public void setPartyId(int partyId) {
                    this.partyId = partyId;
                }

                public String getPartyImgUrl() {
                    return partyImgUrl;
                }

                public void setPartyImgUrl(String partyImgUrl) {
                    this.partyImgUrl = partyImgUrl;
                }

                public String getPartyName() {
                    return partyName;
                }

                public void setPartyName(String partyName) {
                    this.partyName = partyName;
                }

                public String getPartyPictureUrl() {
                    return partyPictureUrl;
                }

                public void setPartyPictureUrl(String partyPictureUrl) {
                    this.partyPictureUrl = partyPictureUrl;
                }

                public String getPartyStartTime() {
                    return partyStartTime;
                }

                public void setPartyStartTime(String partyStartTime) {
                    this.partyStartTime = partyStartTime;
                }

                public String getPartyUrl() {
                    return partyUrl;
                }

                public void setPartyUrl(String partyUrl) {
                    this.partyUrl = partyUrl;
                }

                /**
                 * Fieldless params holder, used only by FullReductionBean.params.
                 */
                public static class ParamsBeanXXXX {
                }
            }

            /**
             * Same three strings as GoodsBean, so the same price-as-text rules apply.
             */
            public static class GoodsBeanXX {

                private String goodsName;
                private String goodsPrice;
                private String goodsMainImgurl;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getGoodsMainImgurl() {
                    return goodsMainImgurl;
                }

                public void setGoodsMainImgurl(String goodsMainImgurl) {
                    this.goodsMainImgurl = goodsMainImgurl;
                }
            }
        }

        /**
         * Header with backgroundImg. It is listed in DataBean.function and has no goods list, so
         * each entry stands alone.
         */
        public static class FunctionBean {

            private String backgroundImg;
            private String jumpParam;
            private String jumpType;
            private String jumpUrl;
            /**
             * Typed as the empty ParamsBeanXXXXX, which is used only here.
             */
            private ParamsBeanXXXXX params;
            private String partyEndTime;
            /**
             * Primitive int that defaults to 0.
             */
            private int partyId;
            private String partyImgUrl;
            private String partyName;
            private String partyPictureUrl;
            private String partyStartTime;
            private String partyUrl;

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public String getJumpParam() {
                return jumpParam;
            }

            public void setJumpParam(String jumpParam) {
                this.jumpParam = jumpParam;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public ParamsBeanXXXXX getParams() {
                return params;
            }

            public void setParams(ParamsBeanXXXXX params) {
                this.params = params;
            }

            public String getPartyEndTime() {
                return partyEndTime;
            }

            public void setPartyEndTime(String partyEndTime) {
                this.partyEndTime = partyEndTime;
            }

            /**
             * Returns 0 when unset.
             */
            public int getPartyId() {
                return partyId;
            }

            public void setPartyId(int partyId) {
                this.partyId = partyId;
            }

            public String getPartyImgUrl() {
                return partyImgUrl;
            }

            public void setPartyImgUrl(String partyImgUrl) {
                this.partyImgUrl = partyImgUrl;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }

            public String getPartyPictureUrl() {
                return partyPictureUrl;
            }

            public void setPartyPictureUrl(String partyPictureUrl) {
                this.partyPictureUrl = partyPictureUrl;
            }

            public String getPartyStartTime() {
                return partyStartTime;
            }

            public void setPartyStartTime(String partyStartTime) {
                this.partyStartTime = partyStartTime;
            }

            public String getPartyUrl() {
                return partyUrl;
            }

            public void setPartyUrl(String partyUrl) {
                this.partyUrl = partyUrl;
            }

            public static class ParamsBeanXXXXX {
            }
        }

        /**
         * Puts the header fields directly in the list element and adds backgroundImg and goods,
         * rather than holding a header object as the other wrappers do. Its params field borrows
         * the class nested in SpecialBean.
         */
        public static class SpecialBeanX {

            private String jumpParam;
            private String jumpType;
            private String jumpUrl;
            /**
             * The type is nested inside SpecialBean, so from here its name must be qualified with
             * SpecialBean.
             */
            private SpecialBean.ParamsBeanXXXXXX params;
            /**
             * Held as a long rather than the String used by the other headers. A value taken from
             * a String field needs Long.parseLong, which throws NumberFormatException on non-digit
             * text, and an unset value reads 0.
             */
            private long partyEndTime;
            private int partyId;
            private String partyImgUrl;
            private String partyName;
            private String partyPictureUrl;
            /**
             * Also a long defaulting to 0, so an unset start and an unset end are equal.
             */
            private long partyStartTime;
            private String partyUrl;
            private String backgroundImg;
            /**
             * Holds GoodsBeanXXX items, the only goods type here that carries numeric ids.
             */
            private List<GoodsBeanXXX> goods;

            public String getJumpParam() {
                return jumpParam;
            }

            public void setJumpParam(String jumpParam) {
                this.jumpParam = jumpParam;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public SpecialBean.ParamsBeanXXXXXX getParams() {
                return params;
            }

            public void setParams(SpecialBean.ParamsBeanXXXXXX params) {
                this.params = params;
            }

            /**
             * Returns 0 when never set, since the field is a primitive long.
             */
            public long getPartyEndTime() {
                return partyEndTime;
            }

            /**
             * Takes a primitive long, so null cannot be passed to mark the value as absent.
             */
            public void setPartyEndTime(long partyEndTime) {
                this.partyEndTime = partyEndTime;
            }

            public int getPartyId() {
                return partyId;
            }

            public void setPartyId(int partyId) {
                this.partyId = partyId;
            }

            public String getPartyImgUrl() {
                return partyImgUrl;
            }

            public void setPartyImgUrl(String partyImgUrl) {
                this.partyImgUrl = partyImgUrl;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }

            public String getPartyPictureUrl() {
                return partyPictureUrl;
            }

            public void setPartyPictureUrl(String partyPictureUrl) {
                this.partyPictureUrl = partyPictureUrl;
            }

            /**
             * Returns 0 when unset, as with getPartyEndTime.
             */
            public long getPartyStartTime() {
                return partyStartTime;
            }

            public void setPartyStartTime(long partyStartTime) {
                this.partyStartTime = partyStartTime;
            }

            public String getPartyUrl() {
                return partyUrl;
            }

            public void setPartyUrl(String partyUrl) {
                this.partyUrl = partyUrl;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            /**
             * Returns the live list, so edits through it change this entry.
             */
            public List<GoodsBeanXXX> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBeanXXX> goods) {
                this.goods = goods;
            }

            /**
             * Holds its times as Strings, unlike the enclosing SpecialBeanX, which keeps them as
             * longs. Moving data between the two needs conversion in one direction or the other.
             */
            public static class SpecialBean {

                private String backgroundImg;
                private String jumpParam;
                private String jumpType;
                private String jumpUrl;
                /**
                 * Uses the same params class as SpecialBeanX.params, so one instance can be set on
                 * both.
                 */
                private ParamsBeanXXXXXX params;
                private String partyEndTime;
                /**
                 * Primitive int that reads 0 until set.
                 */
                private int partyId;
                private String partyImgUrl;
                private String partyName;
                private String partyPictureUrl;
                private String partyStartTime;
                private String partyUrl;

                public String getBackgroundImg() {
                    return backgroundImg;
                }

                public void setBackgroundImg(String backgroundImg) {
                    this.backgroundImg = backgroundImg;
                }

                public String getJumpParam() {
                    return jumpParam;
                }

                public void setJumpParam(String jumpParam) {
                    this.jumpParam = jumpParam;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public ParamsBeanXXXXXX getParams() {
                    return params;
                }

                public void setParams(ParamsBeanXXXXXX params) {
                    this.params = params;
                }

                public String getPartyEndTime() {
                    return partyEndTime;
                }

                public void setPartyEndTime(String partyEndTime) {
                    this.partyEndTime = partyEndTime;
                }

                public int getPartyId() {
                    return partyId;
                }

                public void setPartyId(int partyId) {
                    this.partyId = partyId;
                }

                public String getPartyImgUrl() {
                    return partyImgUrl;
                }

                public void setPartyImgUrl(String partyImgUrl) {
                    this.partyImgUrl = partyImgUrl;
                }

                public String getPartyName() {
                    return partyName;
                }

                public void setPartyName(String partyName) {
                    this.partyName = partyName;
                }

                public String getPartyPictureUrl() {
                    return partyPictureUrl;
                }

                public void setPartyPictureUrl(String partyPictureUrl) {
                    this.partyPictureUrl = partyPictureUrl;
                }

                public String getPartyStartTime() {
                    return partyStartTime;
                }

                public void setPartyStartTime(String partyStartTime) {
                    this.partyStartTime = partyStartTime;
                }

                public String getPartyUrl() {
                    return partyUrl;
                }

                public void setPartyUrl(String partyUrl) {
                    this.partyUrl = partyUrl;
                }

                /**
                 * Fieldless. It is the only params class here referenced from outside its own
                 * header, being typed by both SpecialBeanX.params and SpecialBean.params.
                 */
                public static class ParamsBeanXXXXXX {
                }
            }

            /**
             * Adds goodsId and specsId to the three strings the other goods types carry. Both ids
             * are primitive longs, so an item whose ids were never set reads 0 for each.
             */
            public static class GoodsBeanXXX {

                private String goodsName;
                private String goodsPrice;
                private String goodsMainImgurl;
                /**
                 * Has no access modifier, so it is package-private. Classes in com.lorvevan.m.bean
                 * can read and write it directly without going through setGoodsId, while the
                 * string fields above are private.
                 */
                long goodsId;
                /**
                 * Package-private like goodsId, and independent of it. Nothing checks that a
                 * specsId belongs to the goodsId beside it.
                 */
                long specsId;

                /**
                 * Returns 0 when the id was never set.
                 */
                public long getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(long goodsId) {
                    this.goodsId = goodsId;
                }

                /**
                 * Returns 0 when the id was never set. There is no separate flag for an absent
                 * value.
                 */
                public long getSpecsId() {
                    return specsId;
                }

                public void setSpecsId(long specsId) {
                    this.specsId = specsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                /**
                 * Returns the price text as stored. Conversion, if needed, happens in the caller.
                 */
                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getGoodsMainImgurl() {
                    return goodsMainImgurl;
                }

                public void setGoodsMainImgurl(String goodsMainImgurl) {
                    this.goodsMainImgurl = goodsMainImgurl;
                }
            }
        }
    }
}
