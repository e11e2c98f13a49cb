/*
 * Holds ad event kinds, integer ad position codes and a fixed table of short string keys looked up
 * by index. getEvent is the only lookup path: callers pass an index and get the key stored at that
 * slot, or an empty string when the index runs past the table. The static fields mcurpage and
 * mcuradpos are mutable state shared by any code in the package that writes them.
 */
package sdk.gamelg;

public class GTA {
    /**
     * Package-private enum whose ordinals follow declaration order, Show 0, Click 1, Rewarded 2,
     * Close 3, NotFound 4, so inserting or reordering constants shifts every ordinal after the
     * change.
     */
    enum ADEvent {
        Show,
        Click,
        Rewarded,
        Close,
        NotFound
    }

    /**
     * Position codes are plain ints rather than an enum, so any int is accepted wherever one is
     * expected; POS_NONE marks no position.
     */
    public static final int POS_NONE = 0;
    public static final int POS_RESATEPOINT =1;//复活点
    public static final int POS_PAUSE =2;//暂停
    public static final int POS_SETTLEMENT =3;//结算
    public static final int POS_HOMEBACKTGAME =4;
    public static final int POS_EXIT =5;//退出
    public static final int POS_WORLD_WIN =6;//赢弹窗
    public static final int POS_WORLD_LOSE =7;//输弹窗
    public static final int POS_QUICK_WIN =8;//闪赢
    public static final int POS_QUICK_LOSE =9;//闪输
    public static final int POS_TRIALBAG =10;//试用包
    /**
     * Shares the value 0 with POS_NONE, so a comparison against either constant also matches the
     * other.
     */
    public static final int POS_TRAINING =0;//训练场

    /**
     * Static with no initializer, so it starts at 0, and a write from anywhere in the package is
     * seen by every reader.
     */
    static int mcurpage;
    /**
     * Starts at 0 like mcurpage and is shared the same way; at its start value it equals POS_NONE.
     */
    static int mcuradpos;

    /**
     * Read only through getEvent, where a string's index is its position in this list counted from
     * 0. Moving, inserting or removing an entry changes what getEvent returns for every later
     * index. Some values appear more than once, so getEvent can return the same string for
     * different indexes.
     */
    static String[] keys = {

            "bhl46x",
            "g2v549",
            "fihxdo",
            "kkktq1",
            "jc72bv",
            "rfxrko",
            "w2oitr",
            "heyqio",
            "j9i33q",
            //10
            "j146l1",
            "u45kni",
            "z5kkqf",
            "f1p9wd",
            "tep6lo",
            "d8ceey",
            "3z1c1m",
            "lihq62",
            "niz8t5",
            "e353en",
            //20
            "6q9p31",
            "vhur13",
            "evkh61",
            "7q3ks7",
            "jdg807",
            "x52zrf",
            "rubs7p",
            "2xh2sz",
            "74qsd6",
            "e9gxkr",
            //30
            "nvowqi",
            "obyg5n",
            "b29ufm",
            "ypab9s",
            "ltohx4",

            "lse644",
            "8ileh1",
            "duvotj",
            "vwvvyt",
            "i6ohqj",
            //40
            "re4fny",
            "5dbqij",
            "hgp4na",
            "kd22jt",
            "7i45yv",

            "rjl42j",
            "l0bchs",
            "m641re",
            "lr7lm7",
            "9a4mqz",
            //50
            "z311bi",
            "no3v0a",
            "zbizmk",
            "91oh8t",
            "asxhm7",

            "irkmg2",
            "adruog",
            "7xhzuh",
            "oddgwi",
            "h6qfp8",
            //60
            "e2ighh",
            "9we7by",
            "a6evg2",
            "u2e08r",
            "q8ciwp",

            "hehouu",
            "2tfkq0",
            "j2x05v",
            "397ywt",
            "c8un44",
            //70
            "gdmns5",
            "qje422",
            "axlcfk",
            "lh5juw",
            "bzlhz5",

            "e06pzh",
            "nzwr9s",
            "yel4yb",
            "q53rve",
            "w0nz00",
            //80
            "k0a652",
            "bk9ugf",
            "r3odi6",
            "rzzd96",
            "4j0gpk",

            "fawute",
            "gjyz9t",
            "dumuuz",
            "wzjqvy",
            "m61ce8",
            //90
            "tavdf3",
            "off9ee",
            "s36m1p",
            "omm9b5",
            "yhg1f6",

            "i7m03w",
            "rufy8b",
            "26fkt2",
            "1ijs70",
            "43o64r",
            //100
            "r9vm8c",
            "prtfok",
            "xxxxxx",
            "yt7f5k",
            "2nkuxd",

            "y4yk0b",
            "91e67w",
            "hg4lz9",
            "usyexg",
            "avqz38",
            //110
            "5x1o03",
            "ao1ntv",
            "64buj3",
            "ho9mgg",
            "k7m5g7",

            "k3acea",
            "if8zgh",
            "178k43",
            "k3zul6",
            "m8p0od",
            //120
            "ja534l",
            "5b57cq",
            "v041ac",
            "hvyiv6",
            "l0i6mm",

            "qovrpj",
            "133if7",
            "qrhwow",
            "quywuc",
            "b6lyh3",
            //130
            "xfoe96",
            "c2rmmg",
            "gcyxyh",
            "jbjch3",
            "najtdu",

            "1bddn9",
            "kz0cpk",
            "qoktgu",
            "l9bea0",
            "re7xd6",
            //140
            "cb6brm",
            "ki5lvc",
            "go3szj",
            "onm7tf",
            "be9a9m",

            "1f9edn",
            "6j0yh1",
            "r3ne13",
            "ynldvo",
            "gc5yd0",
            //150
            "wemf7r",
            "7y2pez",
            "2vxq7u",
            "48oqjd",
            "5ey6tw",

            "m35ei8",
            "4z6n02",
            "im4wee",
            "rnuq3q",
            "v3tkxu",
            //160
            "rikhbp",
            "vosgoq",
            "btfkum",
            "mrvhu3",
            "yq28m0",

            "cgvoaz",
            "xxxxxx",
            "xxxxxx",
            "xxxxxx",
            "ol95gr",
            //170
            "3suvxj",
            "f75x3a",
            "aho6jx",
            "z55wwo",
            "g7zpww",
            "veonaw",
            "2w5j62",
            "xd70lq"
    };
    /**
     * Returns keys[aIndex] when aIndex is below the table length and an empty string otherwise.
     * For example, index 0 yields the first entry, while an index equal to keys.length or larger
     * yields "" instead of throwing.
     */
    public static String getEvent(int aIndex){
        if (aIndex < keys.length) return keys[aIndex]; else return "";
    }
}
