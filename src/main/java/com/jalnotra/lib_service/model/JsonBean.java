/*
 * Holds a set of data tables, each a list of records of one nested static class, with a getter and
 * setter for every list and every record field. Nothing here reads, parses or checks data. Values
 * arrive only through the setters, and every field keeps its Java default until set: null for
 * lists and strings, 0 for int and 0.0 for double. Setters keep the reference passed in and
 * getters return that same reference. A list that one caller gets and changes is therefore the
 * list every other caller sees.
 */
package com.jalnotra.lib_service.model;

import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument one. Each table is
 * then filled afterwards through its setter.
 */
public class JsonBean  {

    /**
     * Like every other table field, this stays null until its setter runs. Code that iterates the
     * result of getTb_help must check for null first.
     */
    private List<TbHelpBean> tb_help;

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through it changes
     * this bean.
     */
    public List<TbHelpBean> getTb_help() {
        return tb_help;
    }

    /**
     * Keeps the caller's list reference as is. Passing null puts the table back to its initial
     * unset state.
     */
    public void setTb_help(List<TbHelpBean> tb_help) {
        this.tb_help = tb_help;
    }

    /**
     * tb_dot is declared further down. Java resolves fields regardless of textual order, so these
     * accessors work the same as if the field came first.
     */
    public List<TbDotBean> getTb_dot() {
        return tb_dot;
    }

    public void setTb_dot(List<TbDotBean> tb_dot) {
        this.tb_dot = tb_dot;
    }

    /**
     * Returns the same list object on every call until setTb_item replaces it.
     */
    public List<TbItemBean> getTb_item() {
        return tb_item;
    }

    public void setTb_item(List<TbItemBean> tb_item) {
        this.tb_item = tb_item;
    }

    public List<TbSpecialChapterBean> getTb_special_chapter() {
        return tb_special_chapter;
    }

    public void setTb_special_chapter(List<TbSpecialChapterBean> tb_special_chapter) {
        this.tb_special_chapter = tb_special_chapter;
    }

    public List<TbNoticeBean> getTb_notice() {
        return tb_notice;
    }

    public void setTb_notice(List<TbNoticeBean> tb_notice) {
        this.tb_notice = tb_notice;
    }

    public List<TbStoryBean> getTb_story() {
        return tb_story;
    }

    public void setTb_story(List<TbStoryBean> tb_story) {
        this.tb_story = tb_story;
    }

    public List<TbRandomNameBean> getTb_random_name() {
        return tb_random_name;
    }

    public void setTb_random_name(List<TbRandomNameBean> tb_random_name) {
        this.tb_random_name = tb_random_name;
    }

    public List<TbShopBean> getTb_shop() {
        return tb_shop;
    }

    public void setTb_shop(List<TbShopBean> tb_shop) {
        this.tb_shop = tb_shop;
    }

    public List<TbCollectPicBean> getTb_collect_pic() {
        return tb_collect_pic;
    }

    public void setTb_collect_pic(List<TbCollectPicBean> tb_collect_pic) {
        this.tb_collect_pic = tb_collect_pic;
    }

    public List<TbCollectVideoBean> getTb_collect_video() {
        return tb_collect_video;
    }

    public void setTb_collect_video(List<TbCollectVideoBean> tb_collect_video) {
        this.tb_collect_video = tb_collect_video;
    }

    public List<TbChooseStoryBean> getTb_choose_story() {
        return tb_choose_story;
    }

    public void setTb_choose_story(List<TbChooseStoryBean> tb_choose_story) {
        this.tb_choose_story = tb_choose_story;
    }

    public List<TbGameSetBean> getTb_game_set() {
        return tb_game_set;
    }

    public void setTb_game_set(List<TbGameSetBean> tb_game_set) {
        this.tb_game_set = tb_game_set;
    }

    public List<TbChapterBean> getTb_chapter() {
        return tb_chapter;
    }

    public void setTb_chapter(List<TbChapterBean> tb_chapter) {
        this.tb_chapter = tb_chapter;
    }

    /**
     * The remaining table fields sit after their accessors and follow the same null-until-set rule
     * as tb_help.
     */
    private List<TbDotBean> tb_dot;
    private List<TbItemBean> tb_item;
    private List<TbSpecialChapterBean> tb_special_chapter;
    private List<TbNoticeBean> tb_notice;
    private List<TbStoryBean> tb_story;
    private List<TbRandomNameBean> tb_random_name;
    private List<TbShopBean> tb_shop;
    private List<TbCollectPicBean> tb_collect_pic ;
    private List<TbCollectVideoBean> tb_collect_video;
    private List<TbChooseStoryBean> tb_choose_story ;
    private List<TbGameSetBean> tb_game_set ;
    private List<TbChapterBean> tb_chapter;

    /**
     * A help record with an int ID and two strings. Because ID is a primitive int, a record whose
     * ID was never set reads 0, which cannot be told apart from a real ID of 0.
     */
    public static class TbHelpBean {
        private int ID;
        private String tilte;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTilte() {
            return tilte;
        }

        public void setTilte(String tilte) {
            this.tilte = tilte;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * content is declared after its accessors and starts as null, like tilte.
         */
        private String content;
    }
    /**
     * Shares the ID, value1, arr_value2 and arr2_value3 fields with TbGameSetBean and adds cover
     * and record. The two are still distinct types, so one cannot be passed where the other is
     * expected.
     */
    public static class TbDotBean {

        private int ID;
        private int value1;
        private int cover;

        /**
         * record is declared just below and is the only String field of this class, so it is the
         * only one that reads null when unset.
         */
        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        private String record;
        /**
         * With a wildcard element type, reading gives Object elements that the caller must cast
         * itself. Nothing but null can be added through a List<?> reference.
         */
        private List<?> arr_value2;
        /**
         * A list of lists whose inner element types are unknown. Nothing here fixes a row length,
         * so each inner list may have a different size, and callers must check each one before
         * indexing it.
         */
        private List<List<?>> arr2_value3;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getValue1() {
            return value1;
        }

        public void setValue1(int value1) {
            this.value1 = value1;
        }

        public int getCover() {
            return cover;
        }

        public void setCover(int cover) {
            this.cover = cover;
        }

        public List<?> getArr_value2() {
            return arr_value2;
        }

        /**
         * Accepts a list of any element type, since List<?> matches List<String>, List<Integer>
         * and any other element type.
         */
        public void setArr_value2(List<?> arr_value2) {
            this.arr_value2 = arr_value2;
        }

        public List<List<?>> getArr2_value3() {
            return arr2_value3;
        }

        public void setArr2_value3(List<List<?>> arr2_value3) {
            this.arr2_value3 = arr2_value3;
        }
    }
    /**
     * An item record whose five int fields all read 0 when unset. Its three strings read null.
     */
    public static class TbItemBean {

        private int ID;
        private String name;
        private String desc;
        private int type;
        private String icon;
        /**
         * max_overlap and daily_limit are stored exactly as given. No bound or sign check happens
         * here, so a 0 or negative value passes straight through.
         */
        private int max_overlap;
        private int daily_limit;
        private int link;
        /**
         * arr_effect has no fixed element type, so readers must cast each element to whatever they
         * expect.
         */
        private List<?> arr_effect;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMax_overlap() {
            return max_overlap;
        }

        public void setMax_overlap(int max_overlap) {
            this.max_overlap = max_overlap;
        }

        public int getDaily_limit() {
            return daily_limit;
        }

        public void setDaily_limit(int daily_limit) {
            this.daily_limit = daily_limit;
        }

        /**
         * link is a plain int. Nothing in this class ties it to an ID in any other table or checks
         * that a matching record exists.
         */
        public int getLink() {
            return link;
        }

        public void setLink(int link) {
            this.link = link;
        }

        public List<?> getArr_effect() {
            return arr_effect;
        }

        public void setArr_effect(List<?> arr_effect) {
            this.arr_effect = arr_effect;
        }
    }

    /**
     * init_cost, cur_cost and sale are separate ints. No setter derives one from another, so
     * keeping them consistent is left to whoever fills the record.
     */
    public static class TbSpecialChapterBean {

        private int ID;
        private String banner_pic;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getBanner_pic() {
            return banner_pic;
        }

        public void setBanner_pic(String banner_pic) {
            this.banner_pic = banner_pic;
        }

        public int getUnlock_chapter_id() {
            return unlock_chapter_id;
        }

        public void setUnlock_chapter_id(int unlock_chapter_id) {
            this.unlock_chapter_id = unlock_chapter_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getCost_type() {
            return cost_type;
        }

        public void setCost_type(int cost_type) {
            this.cost_type = cost_type;
        }

        public int getInit_cost() {
            return init_cost;
        }

        public void setInit_cost(int init_cost) {
            this.init_cost = init_cost;
        }

        public int getCur_cost() {
            return cur_cost;
        }

        public void setCur_cost(int cur_cost) {
            this.cur_cost = cur_cost;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        /**
         * The three video fields are independent strings. Any of them may be null if never set, so
         * each must be checked on its own.
         */
        public String getFree_video() {
            return free_video;
        }

        public void setFree_video(String free_video) {
            this.free_video = free_video;
        }

        public String getPay_video() {
            return pay_video;
        }

        public void setPay_video(String pay_video) {
            this.pay_video = pay_video;
        }

        public String getFull_video() {
            return full_video;
        }

        public void setFull_video(String full_video) {
            this.full_video = full_video;
        }

        /**
         * The fields from here to full_video back the accessors above. The int ones start at 0 and
         * the String ones at null.
         */
        private int unlock_chapter_id;
        private String pic;
        private String desc;
        private int cost_type;
        private int init_cost;
        private int cur_cost;
        private int sale;
        private String free_video;
        private String pay_video;
        private String full_video;
    }

    /**
     * A notice record. notice_name and notice_content stay null until their setters run.
     */
    public static class TbNoticeBean {

        private int ID;
        private String notice_name;
        private String notice_content;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNotice_name() {
            return notice_name;
        }

        public void setNotice_name(String notice_name) {
            this.notice_name = notice_name;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }
    }

    /**
     * Links to other records only through int IDs: chapter_id, next_story_id and choose_story_id.
     * Nothing here resolves those IDs or checks that a matching record exists.
     */
    public static class TbStoryBean {

        private int ID;
        private int chapter_id;
        private int name_pos;
        private String name_bg;
        private String pic;
        private String bg_pic;
        private String role_pic;
        private String item_pic;
        private String bgm;
        private String effect;
        /**
         * next_story_id defaults to 0 when unset, which is the same value an explicit 0 gives.
         */
        private int next_story_id;
        private String video;
        private int choose_story_id;
        /**
         * love_add is a signed int, so a negative value is stored as given, with no clamping.
         */
        private int love_add;
        private String content;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

        public int getName_pos() {
            return name_pos;
        }

        public void setName_pos(int name_pos) {
            this.name_pos = name_pos;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName_bg() {
            return name_bg;
        }

        public void setName_bg(String name_bg) {
            this.name_bg = name_bg;
        }

        public String getBg_pic() {
            return bg_pic;
        }

        public void setBg_pic(String bg_pic) {
            this.bg_pic = bg_pic;
        }

        public String getRole_pic() {
            return role_pic;
        }

        public void setRole_pic(String role_pic) {
            this.role_pic = role_pic;
        }

        public String getItem_pic() {
            return item_pic;
        }

        public void setItem_pic(String item_pic) {
            this.item_pic = item_pic;
        }

        public String getBgm() {
            return bgm;
        }

        public void setBgm(String bgm) {
            this.bgm = bgm;
        }

        public String getEffect() {
            return effect;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public int getNext_story_id() {
            return next_story_id;
        }

        public void setNext_story_id(int next_story_id) {
            this.next_story_id = next_story_id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getChoose_story_id() {
            return choose_story_id;
        }

        public void setChoose_story_id(int choose_story_id) {
            this.choose_story_id = choose_story_id;
        }

        public int getLove_add() {
            return love_add;
        }

        public void setLove_add(int love_add) {
            this.love_add = love_add;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Keeps xing and ming as two separate strings. This class never combines them.
     */
    public static class TbRandomNameBean {

        private int ID;
        private String xing;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getXing() {
            return xing;
        }

        public void setXing(String xing) {
            this.xing = xing;
        }

        public String getMing() {
            return ming;
        }

        public void setMing(String ming) {
            this.ming = ming;
        }

        private String ming;
    }

    /**
     * Field names mix underscore and camel case, and each accessor name copies its field name
     * exactly. Renaming a field therefore means renaming its getter and setter with it.
     */
    public static class TbShopBean {

        private int ID;
        /**
         * c_id is a String here but an int in TbCollectVideoBean. Comparing the two needs an
         * explicit conversion.
         */
        private String c_id;

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public int getTip() {
            // tip is declared just below and reads 0 when unset.
            return tip;
        }

        public void setTip(int tip) {
            this.tip = tip;
        }

        private int tip;
        private String icon;
        private int shopType;

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        private String price_icon;
        private int costType;
        /**
         * cost is a double here, while TbCollectPicBean and TbCollectVideoBean hold cost as int. A
         * value such as 0.99 kept here would become 0 if cast to int to move it into either of
         * those.
         */
        private double cost;
        /**
         * arr_num and arr_gift are independent lists, and no length match between them is
         * enforced. Their elements are boxed Integers, so unboxing a null element into an int
         * throws NullPointerException.
         */
        private List<Integer> arr_num;
        private List<Integer> arr_gift;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPrice_icon() {
            return price_icon;
        }

        public void setPrice_icon(String price_icon) {
            this.price_icon = price_icon;
        }

        public int getCostType() {
            return costType;
        }

        public void setCostType(int costType) {
            this.costType = costType;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public List<Integer> getArr_num() {
            return arr_num;
        }

        public void setArr_num(List<Integer> arr_num) {
            this.arr_num = arr_num;
        }

        public List<Integer> getArr_gift() {
            return arr_gift;
        }

        public void setArr_gift(List<Integer> arr_gift) {
            this.arr_gift = arr_gift;
        }
    }

    /**
     * A picture record with two image strings, a name and four int fields: unlock, cost type, cost
     * and rank. All four ints default to 0.
     */
    public static class TbCollectPicBean {

        private int ID;
        private String pic_s;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPic_s() {
            return pic_s;
        }

        public void setPic_s(String pic_s) {
            this.pic_s = pic_s;
        }

        public String getPic_s2() {
            return pic_s2;
        }

        public void setPic_s2(String pic_s2) {
            this.pic_s2 = pic_s2;
        }

        public String getPic_name() {
            return pic_name;
        }

        public void setPic_name(String pic_name) {
            this.pic_name = pic_name;
        }

        /**
         * unlock_chapter_id is only stored. Nothing here checks that a chapter with that ID
         * exists.
         */
        public int getUnlock_chapter_id() {
            return unlock_chapter_id;
        }

        public void setUnlock_chapter_id(int unlock_chapter_id) {
            this.unlock_chapter_id = unlock_chapter_id;
        }

        public int getCost_type() {
            return cost_type;
        }

        public void setCost_type(int cost_type) {
            this.cost_type = cost_type;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public int getRank_id() {
            return rank_id;
        }

        public void setRank_id(int rank_id) {
            this.rank_id = rank_id;
        }

        /**
         * These fields follow the accessors that use them. Their order in the source has no effect
         * on how the accessors behave.
         */
        private String pic_s2;
        private String pic_name;
        private int unlock_chapter_id;
        private int cost_type;
        private int cost;
        private int rank_id;
    }

    /**
     * Only video_name is a reference type here. The seven int fields can never be null and read 0
     * when unset.
     */
    public static class TbCollectVideoBean {

        private int ID;
        private int v_type;
        private int para;
        private int c_id;
        private int rank_id;
        private int cost_type;
        private int cost;
        private String video_name;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public int getCost_type() {
            return cost_type;
        }

        public void setCost_type(int cost_type) {
            this.cost_type = cost_type;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public int getV_type() {
            return v_type;
        }

        public void setV_type(int v_type) {
            this.v_type = v_type;
        }

        public int getPara() {
            return para;
        }

        public void setPara(int para) {
            this.para = para;
        }

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public int getRank_id() {
            return rank_id;
        }

        public void setRank_id(int rank_id) {
            this.rank_id = rank_id;
        }
    }

    /**
     * Four lists whose names share a 1 suffix, held as independent references with no length
     * check. If callers read them by a shared index, every list must have an entry at that index.
     * For example, reading index 2 when arr_cost1 has two entries throws
     * IndexOutOfBoundsException.
     */
    public static class TbChooseStoryBean {

        private int ID;
        private List<Integer> arr_cost_type1;
        private List<Integer> arr_cost1;
        private List<String> arr_desc_1;
        /**
         * Elements are boxed Integers. Assigning a null element to an int variable unboxes it and
         * throws NullPointerException.
         */
        private List<Integer> arr_story_id_1;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public List<Integer> getArr_cost_type1() {
            return arr_cost_type1;
        }

        public void setArr_cost_type1(List<Integer> arr_cost_type1) {
            this.arr_cost_type1 = arr_cost_type1;
        }

        public List<Integer> getArr_cost1() {
            return arr_cost1;
        }

        public void setArr_cost1(List<Integer> arr_cost1) {
            this.arr_cost1 = arr_cost1;
        }

        public List<String> getArr_desc_1() {
            return arr_desc_1;
        }

        public void setArr_desc_1(List<String> arr_desc_1) {
            this.arr_desc_1 = arr_desc_1;
        }

        public List<Integer> getArr_story_id_1() {
            return arr_story_id_1;
        }

        public void setArr_story_id_1(List<Integer> arr_story_id_1) {
            this.arr_story_id_1 = arr_story_id_1;
        }
    }

    /**
     * A settings row with one int, one untyped list and one list of untyped lists. The list
     * contents can only be used after the caller casts each element.
     */
    public static class TbGameSetBean {

        private int ID;
        private int value1;
        private List<?> arr_value2;
        private List<List<?>> arr2_value3;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getValue1() {
            return value1;
        }

        public void setValue1(int value1) {
            this.value1 = value1;
        }

        public List<?> getArr_value2() {
            return arr_value2;
        }

        public void setArr_value2(List<?> arr_value2) {
            this.arr_value2 = arr_value2;
        }

        public List<List<?>> getArr2_value3() {
            return arr2_value3;
        }

        public void setArr2_value3(List<List<?>> arr2_value3) {
            this.arr2_value3 = arr2_value3;
        }
    }

    /**
     * branch_num is stored apart from arr_branch_desc and arr_branch_to_story_id, and nothing
     * keeps it equal to their sizes. Code that loops up to branch_num must check those sizes
     * itself. For example, branch_num 3 with a two-element arr_branch_desc fails at index 2.
     */
    public static class TbChapterBean {

        private int ID;
        /**
         * chapter_num is a String, so ordering chapters by it compares text. Under
         * String.compareTo, "10" sorts before "9".
         */
        private String chapter_num;
        private String chapter_name;
        /**
         * story_start_id and story_end_id are stored as given. There is no check that start is not
         * greater than end.
         */
        private int story_start_id;
        private int story_end_id;
        private int cost_key_num;
        private int branch_num;
        private String chapter_over_pic;
        private List<String> arr_branch_desc;
        private List<Integer> arr_branch_to_story_id;
        private List<String> arr_chapter_over_desc;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(String chapter_num) {
            this.chapter_num = chapter_num;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public int getStory_start_id() {
            return story_start_id;
        }

        public void setStory_start_id(int story_start_id) {
            this.story_start_id = story_start_id;
        }

        public int getStory_end_id() {
            return story_end_id;
        }

        public void setStory_end_id(int story_end_id) {
            this.story_end_id = story_end_id;
        }

        public int getCost_key_num() {
            return cost_key_num;
        }

        public void setCost_key_num(int cost_key_num) {
            this.cost_key_num = cost_key_num;
        }

        public int getBranch_num() {
            return branch_num;
        }

        public void setBranch_num(int branch_num) {
            this.branch_num = branch_num;
        }

        public String getChapter_over_pic() {
            return chapter_over_pic;
        }

        public void setChapter_over_pic(String chapter_over_pic) {
            this.chapter_over_pic = chapter_over_pic;
        }

        /**
         * Returns the stored list directly, so changes made through it show up in this chapter
         * record.
         */
        public List<String> getArr_branch_desc() {
            return arr_branch_desc;
        }

        public void setArr_branch_desc(List<String> arr_branch_desc) {
            this.arr_branch_desc = arr_branch_desc;
        }

        public List<Integer> getArr_branch_to_story_id() {
            return arr_branch_to_story_id;
        }

        public void setArr_branch_to_story_id(List<Integer> arr_branch_to_story_id) {
            this.arr_branch_to_story_id = arr_branch_to_story_id;
        }

        public List<String> getArr_chapter_over_desc() {
            return arr_chapter_over_desc;
        }

        public void setArr_chapter_over_desc(List<String> arr_chapter_over_desc) {
            this.arr_chapter_over_desc = arr_chapter_over_desc;
        }
    }
}
