package com.zenbefen.android.chinablue;

import androidx.databinding.DataBinderMapper;

/**
 * DataBinderMapper is the androidx data binding base type for looking up binding classes by
 * layout. This class only declares private int keys for its layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ values start at 1 and rise by one in declaration order, so no two names share a
   * value and zero is never used. A new key should take the next free number, 133, so the run
   * stays unique and has no gaps.
   */
  private static final int LAYOUT_ACTIVITYAICENTER = 1;

  private static final int LAYOUT_ACTIVITYAINEWS = 2;

  private static final int LAYOUT_ACTIVITYAISETTING = 3;

  private static final int LAYOUT_ACTIVITYAUDIOMORELIST = 4;

  private static final int LAYOUT_ACTIVITYAUDIOPLAY = 5;

  private static final int LAYOUT_ACTIVITYBROADCASTDETAILPLAY = 6;

  /**
   * The trailing 2 is part of the name, not the key. This constant's value is 7.
   */
  private static final int LAYOUT_ACTIVITYBROADCASTONDEMANDDETAIL2 = 7;

  private static final int LAYOUT_ACTIVITYCHAINTRANSFERSTATUS = 8;

  private static final int LAYOUT_ACTIVITYCHAINTRANSFERUSERLIST = 9;

  private static final int LAYOUT_ACTIVITYEXCHANGEACHIEVEMENT = 10;

  private static final int LAYOUT_ACTIVITYHISTORYSUGGEST = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMAINRIGHTSLIDEROOT = 13;

  private static final int LAYOUT_ACTIVITYMEDALCHAININFO = 14;

  private static final int LAYOUT_ACTIVITYMEDALCHAININFOITEM = 15;

  private static final int LAYOUT_ACTIVITYMEDALCHAININFOSHARE = 16;

  private static final int LAYOUT_ACTIVITYMEDALCHAININFOTOWHO = 17;

  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 18;

  private static final int LAYOUT_ACTIVITYMEDALDETAILSKIN = 19;

  private static final int LAYOUT_ACTIVITYMEDALLIST = 20;

  private static final int LAYOUT_ACTIVITYMESSAGESYSTEM = 21;

  private static final int LAYOUT_ACTIVITYMONITORDETAIL = 22;

  private static final int LAYOUT_ACTIVITYMORININGNEWSLIST = 23;

  private static final int LAYOUT_ACTIVITYMORNINGNEWS = 24;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 25;

  private static final int LAYOUT_ACTIVITYMYCOVER = 26;

  private static final int LAYOUT_ACTIVITYNEWSEARCH = 27;

  private static final int LAYOUT_ACTIVITYNEWSLIVINGRIGHTSLIDEROOT = 28;

  private static final int LAYOUT_ACTIVITYPERSONALDEATIL = 29;

  private static final int LAYOUT_ACTIVITYSKINDETAIL = 30;

  private static final int LAYOUT_ACTIVITYTHEMEMY = 31;

  private static final int LAYOUT_ACTIVITYUSERCENTERPERMISSIONSETTING = 32;

  private static final int LAYOUT_AIMORNINGACTIVITYSHAREBILL = 33;

  private static final int LAYOUT_ANSWERANALYSISITEM = 34;

  private static final int LAYOUT_ANSWERANALYSISNEWITEM = 35;

  private static final int LAYOUT_AUDIOPLAYSPEEDITEM = 36;

  private static final int LAYOUT_BANNERITEMPADDING = 37;

  private static final int LAYOUT_BANNERITEMPADDINGTWO = 38;

  private static final int LAYOUT_BAOLIAODETAILACTIVITY = 39;

  private static final int LAYOUT_BAOLIAOBANGSECENDITEM = 40;

  private static final int LAYOUT_BAOLIAOBANGTOP = 41;

  private static final int LAYOUT_BAOLIAOBANGTOPITEM = 42;

  private static final int LAYOUT_BGFBAOLIAOBANGTOP = 43;

  private static final int LAYOUT_BGFFUNCTIONITEMCONTENT = 44;

  private static final int LAYOUT_BGFINFORMATIONITEMCONTENT = 45;

  private static final int LAYOUT_BGFVIEWEMPTYZLB = 46;

  private static final int LAYOUT_BLUEACTIVITYBLUENEWSLIST = 47;

  private static final int LAYOUT_BLUEDISCOVERCATEGORY = 48;

  private static final int LAYOUT_BLUEDISCOVERMORE = 49;

  private static final int LAYOUT_BLUEFRAGMENTCATEGORY = 50;

  private static final int LAYOUT_BLUEIMAGEITEM = 51;

  private static final int LAYOUT_BLUEITEMAUDIOLEFTIMAGE = 52;

  private static final int LAYOUT_BLUEITEMBLUEMEDIAHOT = 53;

  /**
   * The 5 in this name is not its value. The key is 54, taken from its place in the run.
   */
  private static final int LAYOUT_BLUEITEMCONTENT5 = 54;

  private static final int LAYOUT_BLUEITEMCONTENTBBTCATEGORYLIST = 55;

  private static final int LAYOUT_BLUEITEMCONTENTBLUEVIDEO = 56;

  private static final int LAYOUT_BLUEITEMCONTENTBLUEVIDEO2 = 57;

  private static final int LAYOUT_BLUEITEMCONTENTBLUEVIDEOSINGLE2 = 58;

  private static final int LAYOUT_BLUEITEMCONTENTCARDNEWBBT = 59;

  private static final int LAYOUT_BLUEITEMCONTENTCARDTOPICTEXTNAV = 60;

  private static final int LAYOUT_BLUEITEMCONTENTCAROUSEL = 61;

  private static final int LAYOUT_BLUEITEMCONTENTCAROUSELITEM = 62;

  private static final int LAYOUT_BLUEITEMCONTENTFINDCHANNEL = 63;

  private static final int LAYOUT_BLUEITEMCONTENTFINDCHANNELITEM = 64;

  private static final int LAYOUT_BLUEITEMCONTENTFOURVIDEO = 65;

  private static final int LAYOUT_BLUEITEMCONTENTFOURVIDEOITEM = 66;

  private static final int LAYOUT_BLUEITEMCONTENTFOURVIDEOWITHHEAD = 67;

  private static final int LAYOUT_BLUEITEMCONTENTGOVCARD = 68;

  private static final int LAYOUT_BLUEITEMCONTENTGOVERNMENTBANNER = 69;

  private static final int LAYOUT_BLUEITEMCONTENTGRIDLIST = 70;

  private static final int LAYOUT_BLUEITEMCONTENTHEAD = 71;

  private static final int LAYOUT_BLUEITEMCONTENTHOTTOP = 72;

  private static final int LAYOUT_BLUEITEMCONTENTHOTTOP1 = 73;

  private static final int LAYOUT_BLUEITEMCONTENTHOTTOP2 = 74;

  private static final int LAYOUT_BLUEITEMCONTENTHOTVIDEO = 75;

  private static final int LAYOUT_BLUEITEMCONTENTKUAIXUN = 76;

  private static final int LAYOUT_BLUEITEMCONTENTKUAIXUNTEXT = 77;

  private static final int LAYOUT_BLUEITEMCONTENTLIVE = 78;

  private static final int LAYOUT_BLUEITEMCONTENTLIVEITEM = 79;

  private static final int LAYOUT_BLUEITEMCONTENTMORENEWRECOMMENDITEM = 80;

  private static final int LAYOUT_BLUEITEMCONTENTMORESERVICEITEM = 81;

  private static final int LAYOUT_BLUEITEMCONTENTMORESUBJECTITEM = 82;

  private static final int LAYOUT_BLUEITEMCONTENTNEWBANNER = 83;

  /**
   * The digits 831 belong to the name and have no relation to the key. Its value is 84, one more
   * than the plain NEWBANNER entry above it.
   */
  private static final int LAYOUT_BLUEITEMCONTENTNEWBANNER831 = 84;

  private static final int LAYOUT_BLUEITEMCONTENTNEWBANNERTWO = 85;

  private static final int LAYOUT_BLUEITEMCONTENTNEWHOTRECOMMEND = 86;

  private static final int LAYOUT_BLUEITEMCONTENTNEWSUBJECT = 87;

  private static final int LAYOUT_BLUEITEMCONTENTNEWSUBJECTITEM = 88;

  private static final int LAYOUT_BLUEITEMCONTENTNEWTVCOLUMNLIST = 89;

  private static final int LAYOUT_BLUEITEMCONTENTNEWTVCOLUMNLISTNOSCROLL = 90;

  private static final int LAYOUT_BLUEITEMCONTENTNEWSVIDEO = 91;

  private static final int LAYOUT_BLUEITEMCONTENTPUREBANNER = 92;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMEND = 93;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDLEFTIMAGE = 94;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDNOIMAGE = 95;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDONELARGEIMAGE = 96;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDTHREEIMAGE = 97;

  private static final int LAYOUT_BLUEITEMCONTENTRECOMMENDVIDEO = 98;

  private static final int LAYOUT_BLUEITEMCONTENTRIGHTIMAGEITEM = 99;

  private static final int LAYOUT_BLUEITEMCONTENTSERVICE = 100;

  private static final int LAYOUT_BLUEITEMCONTENTSERVICEITEM = 101;

  private static final int LAYOUT_BLUEITEMCONTENTSINGLEIMGLISTITEM = 102;

  private static final int LAYOUT_BLUEITEMCONTENTSUBJECT = 103;

  private static final int LAYOUT_BLUEITEMCONTENTSUBJECTITEM = 104;

  private static final int LAYOUT_BLUEITEMCONTENTTOPICTEXTNAV = 105;

  private static final int LAYOUT_BLUEITEMCONTENTTV = 106;

  private static final int LAYOUT_BLUEITEMCONTENTTVBANNER = 107;

  private static final int LAYOUT_BLUEITEMCONTENTTVRV = 108;

  private static final int LAYOUT_BLUEITEMCONTENTVIDEOSUBJECT = 109;

  private static final int LAYOUT_BLUEITEMHOTTOPHEAD = 110;

  private static final int LAYOUT_BLUEITEMLIVEANNOUNCE = 111;

  private static final int LAYOUT_BLUEITEMLIVECONTENTHEAD = 112;

  private static final int LAYOUT_BLUEITEMPERSONALAUDIO = 113;

  private static final int LAYOUT_BLUEITEMPERSONALBIGIMG = 114;

  private static final int LAYOUT_BLUEITEMPERSONALDYNAMICPLAZAHEADER = 115;

  private static final int LAYOUT_BLUEITEMPERSONALMULTIPLEIMG = 116;

  private static final int LAYOUT_BLUEITEMPERSONALVIDEO = 117;

  private static final int LAYOUT_BLUEITEMRECOMMENDTHREEIMAGEIMAGEITEM = 118;

  private static final int LAYOUT_BLUEITEMRECOMMENDTWOIMAGEIMAGEITEM = 119;

  private static final int LAYOUT_BLUEITEMSHORTVIDEO = 120;

  private static final int LAYOUT_BLUEITEMSHORTVIDEONEW = 121;

  private static final int LAYOUT_BLUEITEMTALKWORDS = 122;

  private static final int LAYOUT_BLUELOCATIONCATEGORY = 123;

  private static final int LAYOUT_BLUEMEDIACHANNELNUMBERCONTENTFINDCHANNEL = 124;

  private static final int LAYOUT_BLUEMEDIAITEMCONTENTFINDCHANNEL = 125;

  private static final int LAYOUT_BLUEMEDIAPLUSITEMCONTENTFINDCHANNEL = 126;

  private static final int LAYOUT_BLUEMEDIAPLUSITEMCONTENTFINDCHANNELITEM = 127;

  private static final int LAYOUT_BLUEMEDIAPLUSMORE = 128;

  private static final int LAYOUT_BLUENEWSITEMTEXT = 129;

  private static final int LAYOUT_BLUESUBSCRIBE = 130;

  private static final int LAYOUT_BOTTOMDIALOGUPDATEBG = 131;

  /**
   * This is the highest key, 132. Every constant here is private, so renumbering them cannot
   * affect any other class.
   */
  private static final int LAYOUT_CHANNELCHANNELITEM = 132;

}
