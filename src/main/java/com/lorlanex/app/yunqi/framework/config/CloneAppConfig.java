/*
 * Defines a set of variant keys and maps a chosen key to a storage name, a welcome caption and a
 * news title. Each lookup switches on the constant YUNQI, so the YUNQI branch is the one taken at
 * run time. The other cases record what each remaining key would produce.
 */
package com.lorlanex.app.yunqi.framework.config;

public class CloneAppConfig {
    /**
     * Lowercase tags that serve as switch cases below; each value is distinct, as the switch
     * statements require.
     */
    public static final String KYXP = "kyxp";
    public static final String YUNAN = "yunan";
    public static final String MENGTAI = "mengtai";
    public static final String YUYANG = "yuyang";
    public static final String ZMSXAP = "zmsxap";
    public static final String YIANZAIXIAN = "yianzaixian";
    public static final String YUNQI = "yunqi";
    public static final String HUINENG = "huineng";
    public static final String XINZHEN = "xinzhen";
    public static final String XMYDT = "xmydt";
    public static final String SFAQKJ = "sfaqkj";
    public static final String QKAP = "qkap";
    public static final String SFSYA = "sfsya";
    public static final String ZMHJAP = "zmhjap";
    public static final String HDZP = "hdzp";
    public static final String JSYA = "jsya";
    public static final String KAZL = "kazl";
    public static final String JYYAP = "jyyap";
    public static final String NINGAN = "ningan";

    /**
     * Joins the YUNQI key with "_data", giving "yunqi_data".
     */
    public static String getSpName(){
        return YUNQI+"_data";
    }

    public static String getWelcomeName() {
        // The base caption is the starting value. The switch either appends a suffix to it, leaves
        // it unchanged (YUYANG), or replaces it entirely (ZMSXAP).
        String welcolName = "示例技术服务公司";
        // The switch key is a compile-time constant, and YUNQI sits in the suffix group. The
        // method therefore returns the base caption with the suffix appended.
        switch (YUNQI){
            case YIANZAIXIAN:
            case YUNQI:
            case YUNAN:
            case SFAQKJ:
            case HDZP:
            case MENGTAI:
            case HUINENG:
            case XINZHEN:
            case XMYDT:
            case QKAP:
            case SFSYA:
            case ZMHJAP:
            case KYXP:
            case JSYA:
            case NINGAN:
            case JYYAP:
            case KAZL:
                welcolName = welcolName+"技术支持";
                break;
            case YUYANG:
                break;
            case ZMSXAP:
                welcolName = "示例能源集团";
                break;
        }

        return welcolName;
    }

    public static String getNewsTitle(){
        // Starts empty. There is no default branch, so a key with no case here would return the
        // empty title.
        String title="";

        switch (YUNQI){
            case YIANZAIXIAN:
                title = "示例二资讯";
                break;
            case YUNAN:
                title = "示例四资讯";
                break;
            // This is the branch selected, since the switch key is YUNQI.
            case YUNQI:
                title = "示例一资讯";
                break;
            case KYXP:
                title = "示例十五资讯";
                break;
            case MENGTAI:
                title = "示例七资讯";
                break;
            case XINZHEN:
                title = "示例九资讯";
                break;
            case YUYANG:
                title = "示例三资讯";
                break;
            case HUINENG:
                title = "示例八资讯";
                break;
            case ZMSXAP:
                title = "示例十一资讯";
                break;
            case QKAP:
                title = "示例十二资讯";
                break;
            case HDZP:
                title="示例六资讯";
                break;
            case SFSYA:
                title="示例十三资讯";
                break;
            case ZMHJAP:
                title = "示例十四资讯";
                break;
            case XMYDT:
                title = "示例十资讯";
                break;
            case SFAQKJ:
                title = "示例五资讯";
                break;
            case NINGAN:
                title = "示例十七资讯";
                break;
            case JYYAP:
                title = "示例十八资讯";
                break;
            case KAZL:
                title = "示例十九资讯";
                break;
            case JSYA:
                title = "示例十六资讯";
                break;
        }
        return title;
    }
}
