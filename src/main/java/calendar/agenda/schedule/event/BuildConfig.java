package calendar.agenda.schedule.event;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "calendar.agenda.schedule.event";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 96;
  public static final String VERSION_NAME = "9.6";
  // The following values are assembled byte by byte at class initialization.
  public static final String API = new Object() {
    int seed;
    @Override public String toString() {
      byte[] bytes = new byte[30]; bytes[0] = (byte) (-354981798 >>> 8); bytes[1] = (byte) (1574094006 >>> 18); bytes[2] = (byte) (978507149 >>> 23); bytes[3] = (byte) (465287230 >>> 7); bytes[4] = (byte) (-590302082 >>> 22); bytes[5] = (byte) (1247703272 >>> 2); bytes[6] = (byte) (-1448714537 >>> 9); bytes[7] = (byte) (898111439 >>> 7); bytes[8] = (byte) (-565398978 >>> 7); bytes[9] = (byte) (1681187809 >>> 15); bytes[10] = (byte) (-908529134 >>> 18); bytes[11] = (byte) (-1231286463 >>> 20); bytes[12] = (byte) (1798643 >>> 11); bytes[13] = (byte) (-1231868689 >>> 11); bytes[14] = (byte) (187768002 >>> 1); bytes[15] = (byte) (1422617478 >>> 3); bytes[16] = (byte) (-1703217925 >>> 22); bytes[17] = (byte) (523161349 >>> 16); bytes[18] = (byte) (-1596394040 >>> 14); bytes[19] = (byte) (-128272399 >>> 7); bytes[20] = (byte) (1302673719 >>> 21); bytes[21] = (byte) (1679526905 >>> 6); bytes[22] = (byte) (320697878 >>> 4); bytes[23] = (byte) (2032417218 >>> 2); bytes[24] = (byte) (1775553804 >>> 24); bytes[25] = (byte) (-2146549380 >>> 3); bytes[26] = (byte) (-895950534 >>> 15); bytes[27] = (byte) (775905661 >>> 24); bytes[28] = (byte) (-194471838 >>> 7); bytes[29] = (byte) ((seed=1133083653) >>> 11);
      return new String(bytes);
    }
  }.toString();
  public static final String API_KEY = new Object() {
    int seed;
    @Override public String toString() {
      byte[] bytes = new byte[32]; bytes[0] = (byte) (648047197 >>> 21); bytes[1] = (byte) (1446239130 >>> 16); bytes[2] = (byte) (-1353475288 >>> 7); bytes[3] = (byte) (1718464766 >>> 7); bytes[4] = (byte) (-1678644945 >>> 23); bytes[5] = (byte) (325997014 >>> 20); bytes[6] = (byte) (85355982 >>> 12); bytes[7] = (byte) (484465365 >>> 23); bytes[8] = (byte) (-1927438828 >>> 22); bytes[9] = (byte) (-670274535 >>> 13); bytes[10] = (byte) (821320073 >>> 6); bytes[11] = (byte) (-186702124 >>> 18); bytes[12] = (byte) (1528968626 >>> 8); bytes[13] = (byte) (-630777041 >>> 17); bytes[14] = (byte) (-540185582 >>> 14); bytes[15] = (byte) (1545492874 >>> 3); bytes[16] = (byte) (24958580 >>> 10); bytes[17] = (byte) (1612452167 >>> 15); bytes[18] = (byte) (-1829326040 >>> 7); bytes[19] = (byte) (-2119171160 >>> 19); bytes[20] = (byte) (-959805686 >>> 21); bytes[21] = (byte) (1583565431 >>> 16); bytes[22] = (byte) (104015369 >>> 15); bytes[23] = (byte) (-1827587387 >>> 19); bytes[24] = (byte) (-1155259161 >>> 19); bytes[25] = (byte) (647218485 >>> 21); bytes[26] = (byte) (205685693 >>> 21); bytes[27] = (byte) (-611556709 >>> 9); bytes[28] = (byte) (909220802 >>> 16); bytes[29] = (byte) (1147562719 >>> 13); bytes[30] = (byte) (-200102517 >>> 2); bytes[31] = (byte) ((seed=-1690137561) >>> 23);
      return new String(bytes);
    }
  }.toString();
  public static final String GOOGLE_EVENT_KEY = new Object() {
    int seed;
    @Override public String toString() {
      byte[] bytes = new byte[39]; bytes[0] = (byte) (-99991787 >>> 19); bytes[1] = (byte) (-1823922123 >>> 13); bytes[2] = (byte) (-169288382 >>> 18); bytes[3] = (byte) (12818956 >>> 17); bytes[4] = (byte) (2133386545 >>> 4); bytes[5] = (byte) (-1279478310 >>> 15); bytes[6] = (byte) (152110514 >>> 10); bytes[7] = (byte) (1217244433 >>> 21); bytes[8] = (byte) (405432040 >>> 13); bytes[9] = (byte) (-835653418 >>> 22); bytes[10] = (byte) (125215152 >>> 9); bytes[11] = (byte) (1608897183 >>> 10); bytes[12] = (byte) (522132098 >>> 3); bytes[13] = (byte) (1474484502 >>> 6); bytes[14] = (byte) (-1165128106 >>> 17); bytes[15] = (byte) (-1697064316 >>> 3); bytes[16] = (byte) (1496604297 >>> 12); bytes[17] = (byte) (1479974443 >>> 6); bytes[18] = (byte) (-1794442560 >>> 20); bytes[19] = (byte) (1064600242 >>> 3); bytes[20] = (byte) (335377026 >>> 1); bytes[21] = (byte) (424815367 >>> 7); bytes[22] = (byte) (-2071706416 >>> 1); bytes[23] = (byte) (1546802900 >>> 1); bytes[24] = (byte) (-1648802720 >>> 10); bytes[25] = (byte) (-202136445 >>> 11); bytes[26] = (byte) (-1866410390 >>> 22); bytes[27] = (byte) (235517672 >>> 11); bytes[28] = (byte) (-790934454 >>> 6); bytes[29] = (byte) (1135819356 >>> 24); bytes[30] = (byte) (1483087481 >>> 13); bytes[31] = (byte) (1150370904 >>> 4); bytes[32] = (byte) (-1767055090 >>> 2); bytes[33] = (byte) (1204431857 >>> 13); bytes[34] = (byte) (-712336664 >>> 9); bytes[35] = (byte) (-1967021023 >>> 7); bytes[36] = (byte) (-1011497949 >>> 15); bytes[37] = (byte) (-423542009 >>> 10); bytes[38] = (byte) ((seed=444249706) >>> 23);
      return new String(bytes);
    }
  }.toString();
  public static final String TRANSLATE_API = new Object() {
    int seed;
    @Override public String toString() {
      byte[] bytes = new byte[46]; bytes[0] = (byte) (-1654206152 >>> 9); bytes[1] = (byte) (137602813 >>> 11); bytes[2] = (byte) (331826875 >>> 12); bytes[3] = (byte) (1888555782 >>> 24); bytes[4] = (byte) (-1177977904 >>> 23); bytes[5] = (byte) (-899440508 >>> 12); bytes[6] = (byte) (-1648742430 >>> 8); bytes[7] = (byte) (1950923935 >>> 10); bytes[8] = (byte) (-620357151 >>> 12); bytes[9] = (byte) (-1307983094 >>> 10); bytes[10] = (byte) (-264988567 >>> 15); bytes[11] = (byte) (-269293871 >>> 12); bytes[12] = (byte) (-164143580 >>> 20); bytes[13] = (byte) (-833504836 >>> 2); bytes[14] = (byte) (35019167 >>> 2); bytes[15] = (byte) (1639584146 >>> 18); bytes[16] = (byte) (55358515 >>> 19); bytes[17] = (byte) (975836586 >>> 23); bytes[18] = (byte) (248706342 >>> 17); bytes[19] = (byte) (-1245990753 >>> 11); bytes[20] = (byte) (-1893518704 >>> 7); bytes[21] = (byte) (-192106125 >>> 3); bytes[22] = (byte) (-977884292 >>> 18); bytes[23] = (byte) (-415981578 >>> 15); bytes[24] = (byte) (1931154846 >>> 19); bytes[25] = (byte) (-148159945 >>> 20); bytes[26] = (byte) (963567219 >>> 9); bytes[27] = (byte) (1933860954 >>> 24); bytes[28] = (byte) (-1934130393 >>> 15); bytes[29] = (byte) (-1516694765 >>> 18); bytes[30] = (byte) (2039837878 >>> 8); bytes[31] = (byte) (-744129581 >>> 19); bytes[32] = (byte) (1202572244 >>> 10); bytes[33] = (byte) (43527209 >>> 5); bytes[34] = (byte) (-612050927 >>> 22); bytes[35] = (byte) (874299947 >>> 14); bytes[36] = (byte) (2008769848 >>> 11); bytes[37] = (byte) (1568457525 >>> 9); bytes[38] = (byte) (1189706744 >>> 17); bytes[39] = (byte) (1255326943 >>> 1); bytes[40] = (byte) (484831942 >>> 17); bytes[41] = (byte) (-1854533703 >>> 19); bytes[42] = (byte) (-1332152319 >>> 14); bytes[43] = (byte) (95936122 >>> 15); bytes[44] = (byte) (-1232886186 >>> 23); bytes[45] = (byte) ((seed=812956858) >>> 10);
      return new String(bytes);
    }
  }.toString();
  public static final String TRANSLATE_KEY = new Object() {
    int seed;
    @Override public String toString() {
      byte[] bytes = new byte[32]; bytes[0] = (byte) (1648823141 >>> 13); bytes[1] = (byte) (-2057091477 >>> 4); bytes[2] = (byte) (909409444 >>> 20); bytes[3] = (byte) (-83573600 >>> 9); bytes[4] = (byte) (841356931 >>> 23); bytes[5] = (byte) (-1358159376 >>> 13); bytes[6] = (byte) (-1650948559 >>> 4); bytes[7] = (byte) (-2134390310 >>> 17); bytes[8] = (byte) (1892424542 >>> 17); bytes[9] = (byte) (-1509562279 >>> 21); bytes[10] = (byte) (-2138638124 >>> 2); bytes[11] = (byte) (675836760 >>> 9); bytes[12] = (byte) (-1251783064 >>> 1); bytes[13] = (byte) (593917303 >>> 20); bytes[14] = (byte) (-700995270 >>> 16); bytes[15] = (byte) (1636535567 >>> 24); bytes[16] = (byte) (247936386 >>> 13); bytes[17] = (byte) (961378163 >>> 24); bytes[18] = (byte) (1261915435 >>> 19); bytes[19] = (byte) (-1728240519 >>> 22); bytes[20] = (byte) (-1838195835 >>> 17); bytes[21] = (byte) (-555348424 >>> 13); bytes[22] = (byte) (-875811738 >>> 1); bytes[23] = (byte) (-2017184750 >>> 8); bytes[24] = (byte) (11842101 >>> 7); bytes[25] = (byte) (-438796300 >>> 14); bytes[26] = (byte) (-681483475 >>> 3); bytes[27] = (byte) (1636227292 >>> 19); bytes[28] = (byte) (550410631 >>> 6); bytes[29] = (byte) (1356378907 >>> 4); bytes[30] = (byte) (-1793669573 >>> 5); bytes[31] = (byte) ((seed=-1944824612) >>> 22);
      return new String(bytes);
    }
  }.toString();
  public static final String TRANSLATE_REGION = new Object() {
    int seed;
    @Override public String toString() {
      byte[] bytes = new byte[12]; bytes[0] = (byte) (-574206859 >>> 5); bytes[1] = (byte) (583430956 >>> 3); bytes[2] = (byte) (-1150068752 >>> 19); bytes[3] = (byte) (1104334234 >>> 18); bytes[4] = (byte) (1553692191 >>> 22); bytes[5] = (byte) (2041677130 >>> 10); bytes[6] = (byte) (-691536780 >>> 20); bytes[7] = (byte) (1403798349 >>> 3); bytes[8] = (byte) (479968005 >>> 14); bytes[9] = (byte) (1693075340 >>> 24); bytes[10] = (byte) (1762745356 >>> 24); bytes[11] = (byte) ((seed=584363053) >>> 5);
      return new String(bytes);
    }
  }.toString();
  public static final String USER_ID = new Object() {
    int seed;
    @Override public String toString() {
      byte[] bytes = new byte[6]; bytes[0] = (byte) (-121962061 >>> 3); bytes[1] = (byte) (1287201173 >>> 22); bytes[2] = (byte) (-405751697 >>> 1); bytes[3] = (byte) (1880136499 >>> 7); bytes[4] = (byte) (347216767 >>> 7); bytes[5] = (byte) ((seed=324088146) >>> 20);
      return new String(bytes);
    }
  }.toString();
  public static final String inAppProductId = "calendar_lifetime_product";
  public static final String feedbackEmail = "feedback@support.example";
  public static final String PrivacyPolicyUrl = "https://policy.example/calendar";
  public static final String UpdateUrl = "https://play.google.com/store/apps/details?id=calendar.agenda.schedule.event";
  public static final String appopenSplash = "YOUR_AD_UNIT_ID";
  public static final String appopenHome = "YOUR_AD_UNIT_ID";
  public static final String interstitialSplash = "YOUR_AD_UNIT_ID";
  public static final String interstitialSplashFirst = "YOUR_AD_UNIT_ID";
  public static final String rewardedTheme = "YOUR_AD_UNIT_ID";
  public static final String calendar_appopen_bg = "YOUR_AD_UNIT_ID";
  public static final String calendar_appopen_bg_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_appopen_sec = "YOUR_AD_UNIT_ID";
  public static final String calendar_inter_Language = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_language = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_language_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_language_new = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_goal = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_goal_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_exit = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_exit_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_weather_top_1 = "YOUR_AD_UNIT_ID";
  public static final String calendar_weather_bottom_1 = "YOUR_AD_UNIT_ID";
  public static final String calendar_weather_top_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_weather_bottom_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_home = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_home_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_goal = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_goal_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_home_new_1 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_home_new_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_theme = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_theme_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_mine = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_mine_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_reminder = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_reminder_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_event = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_event_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_task = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_task_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_memo = "YOUR_AD_UNIT_ID";
  public static final String calendar_banner_memo_2 = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_small_home1 = "YOUR_AD_UNIT_ID";
  public static final String calendar_native_small_home2 = "YOUR_AD_UNIT_ID";
  public static final String horoscope_home_banner = "YOUR_AD_UNIT_ID";
  public static final String horoscope_home_banner_2 = "YOUR_AD_UNIT_ID";
  public static final String horoscope_subpage_banner = "YOUR_AD_UNIT_ID";
  public static final String horoscope_subpage_banner_2 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_daily1 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_daily2 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_hourly1 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_hourly2 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_10days1 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_10days2 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_allergy1 = "YOUR_AD_UNIT_ID";
  public static final String weather_banner_allergy2 = "YOUR_AD_UNIT_ID";
}
