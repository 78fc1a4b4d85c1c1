package com.zenbefen.android.chinablue;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Assigns each layout name a distinct int index as a LAYOUT_ constant. There are 140 constants
 * with values running from 133 to 272, each one more than the previous, so no two share a value.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This is the lowest index in this run, and none of the values here is 0. SparseIntArray.get
   * returns 0 for a missing key, so a 0 result can never be mistaken for one of these indices.
   */
  private static final int LAYOUT_CHANNELSITEMCONTENT = 133;

  private static final int LAYOUT_DEBUGHTTPLOGGING = 134;

  private static final int LAYOUT_DEBUGRECYCLERHTTPLOGGING = 135;

  private static final int LAYOUT_DIALOGATTESTATION = 136;

  private static final int LAYOUT_DIALOGATTESTATIONDETAIL = 137;

  private static final int LAYOUT_DIALOGATTESTATIONWHITE = 138;

  private static final int LAYOUT_DIALOGFRAGMENTCOMMON = 139;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMEXCHANGEINTEGRAL = 140;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIRMEXCHANGEINTEGRALOK = 141;

  private static final int LAYOUT_DIALOGFRAGMENTIMAGELIVELIST = 142;

  private static final int LAYOUT_DIALOGFRAGMENTMYACHIEVEMENT = 143;

  private static final int LAYOUT_DIALOGFRAGMENTUSERWARN = 144;

  private static final int LAYOUT_DIALOGLINKATTESTATION = 145;

  private static final int LAYOUT_DIALOGNEWSSURVEY = 146;

  private static final int LAYOUT_DIALOGNEWSSURVEYITEM = 147;

  private static final int LAYOUT_DIALOGRAWTEXTHOMECOMMAND = 148;

  private static final int LAYOUT_DIALOGSIGNMESSAGE = 149;

  /**
   * From here the list is no longer in alphabetical order, but the values still rise by one per
   * line. Values follow position in the list, not the name. If a constant is added or moved, its
   * value must not repeat one already used; 273 is the first value above this run.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCHAINTRANSFERWARN = 150;

  private static final int LAYOUT_DIALOGFRAGMENTCOUPONSRECEIVED = 151;

  private static final int LAYOUT_DIALOGFRAGMENTEVERYDAYHD = 152;

  private static final int LAYOUT_DIALOGFRAGMENTINTEGRALRULER = 153;

  private static final int LAYOUT_DIALOGFRAGMENTSIGNMONTH = 154;

  private static final int LAYOUT_DIALOGFRAGMENTSIGNMONTHCONFIRM = 155;

  private static final int LAYOUT_DIALOGFRAGMENTWEBTEXTSELECTSHARE = 156;

  private static final int LAYOUT_FEEDBACKHISTORYITEM = 157;

  private static final int LAYOUT_FINDITEMHEADER = 158;

  private static final int LAYOUT_FINDITEMSUBSCRIBE = 159;

  private static final int LAYOUT_FINDITEMSUBSCRIBEITEM = 160;

  private static final int LAYOUT_FLOWITEMCONTENTNEWHOTRECOMMEND = 161;

  private static final int LAYOUT_FRAGMENTACTIVITYWEEKHISTORY = 162;

  private static final int LAYOUT_FRAGMENTAIDIGITHUMAN = 163;

  private static final int LAYOUT_FRAGMENTALLSUBSCRIBE = 164;

  private static final int LAYOUT_FRAGMENTBLUEAIHOTPLAYRANK = 165;

  private static final int LAYOUT_FRAGMENTCHAINTRANSFERCONFIRM = 166;

  private static final int LAYOUT_FRAGMENTCHAINTRANSFERSTATUS = 167;

  private static final int LAYOUT_FRAGMENTIMINTERACTCOMMENT = 168;

  private static final int LAYOUT_FRAGMENTIMAGELIVEANDCOMMENT = 169;

  private static final int LAYOUT_FRAGMENTITEMSIGNMONTH = 170;

  private static final int LAYOUT_FRAGMENTMESSAGESYSTEMLIST = 171;

  private static final int LAYOUT_FRAGMENTMINEALLMEDALLIST = 172;

  private static final int LAYOUT_FRAGMENTMINEMEDALLIST = 173;

  private static final int LAYOUT_FRAGMENTMINETYPESMEDALLIST = 174;

  private static final int LAYOUT_FRAGMENTMONITORREQUEST = 175;

  private static final int LAYOUT_FRAGMENTMONITORRESPONSE = 176;

  private static final int LAYOUT_FRAGMENTMYACHIEVEMENTLIST = 177;

  private static final int LAYOUT_FRAGMENTMYCOLLECT = 178;

  private static final int LAYOUT_FRAGMENTMYSNAPSHOT = 179;

  private static final int LAYOUT_FRAGMENTMYTHEMELIST = 180;

  private static final int LAYOUT_FRAGMENTMYWALLPAGERLIST = 181;

  private static final int LAYOUT_FRAGMENTNEWSIMINTERACTCOMMENT = 182;

  private static final int LAYOUT_FRAGMENTSPLASHRESOUCE = 183;

  private static final int LAYOUT_FRAGMENTUSERCENTERSNAP = 184;

  private static final int LAYOUT_FUNCTIONSITEMCONTENT = 185;

  private static final int LAYOUT_FUNCTIONSLISTITEM = 186;

  private static final int LAYOUT_GOVERNMENTBANNERITEM = 187;

  private static final int LAYOUT_HOTLIVEMAINTOAST = 188;

  private static final int LAYOUT_HOTSEARCHITEMCONTENT = 189;

  private static final int LAYOUT_INVESTIGATEITEM = 190;

  private static final int LAYOUT_INVESTIGATEITEMCONTENT = 191;

  private static final int LAYOUT_ITEMACTIVITYEXCHANGENEWMODE = 192;

  private static final int LAYOUT_ITEMADVERTISEMENTPICSCROLL = 193;

  private static final int LAYOUT_ITEMAIHOTPLAYRANK = 194;

  private static final int LAYOUT_ITEMALPHAVIDEO = 195;

  private static final int LAYOUT_ITEMBANNERCAROUSEL = 196;

  private static final int LAYOUT_ITEMBLUEVIDEOLOOKTV = 197;

  private static final int LAYOUT_ITEMBLUEVIDEOTOTALINTEGRAL = 198;

  private static final int LAYOUT_ITEMCOMMONRECYCLER = 199;

  private static final int LAYOUT_ITEMHEADER = 200;

  private static final int LAYOUT_ITEMHORIZONTALTWOPIC = 201;

  private static final int LAYOUT_ITEMHOTHEADRANK = 202;

  private static final int LAYOUT_ITEMHOTPLAYRANK = 203;

  private static final int LAYOUT_ITEMINTEGRAL = 204;

  private static final int LAYOUT_ITEMINTEGRALDETAIL = 205;

  private static final int LAYOUT_ITEMLAST = 206;

  private static final int LAYOUT_ITEMLIVINGBANNER = 207;

  private static final int LAYOUT_ITEMLOOKTVNEWSBOTTOM = 208;

  private static final int LAYOUT_ITEMMARQUEELIST = 209;

  private static final int LAYOUT_ITEMMORNINGLIST = 210;

  private static final int LAYOUT_ITEMNEWSLIVEANNOUNCEMENT = 211;

  private static final int LAYOUT_ITEMNEWSLIVEHOT = 212;

  private static final int LAYOUT_ITEMNEWSLIVEPLAYBACK = 213;

  private static final int LAYOUT_ITEMNEWSLIVING = 214;

  private static final int LAYOUT_ITEMNEWSLIVINGCATEGORY = 215;

  private static final int LAYOUT_ITEMPERSONALZHONGCAO = 216;

  private static final int LAYOUT_ITEMRIGHTTITLERECYCLEVIEW = 217;

  private static final int LAYOUT_ITEMSERVERANSWER = 218;

  private static final int LAYOUT_ITEMSINGLEANSWERSBODYBANNER = 219;

  private static final int LAYOUT_ITEMSUBJECTCOLUMN = 220;

  private static final int LAYOUT_ITEMSUBJECTCOLUMN2 = 221;

  private static final int LAYOUT_ITEMSUBJECTFOOT = 222;

  private static final int LAYOUT_ITEMTIMELISTSUBJECT = 223;

  private static final int LAYOUT_ITEMTOPHOTHOLDER2HEADER = 224;

  private static final int LAYOUT_ITEMUSERCOMMENTCARDBANNER = 225;

  private static final int LAYOUT_ITEMYINSHILIVE = 226;

  private static final int LAYOUT_JUSTCOLUMNLIVECONTENTHEAD = 227;

  /**
   * This value sits after JUSTCOLUMNLIVECONTENTHEAD even though it sorts before it alphabetically.
   * Reordering these lines does not change any value.
   */
  private static final int LAYOUT_JUSTCOLUMNBIGPIC = 228;

  private static final int LAYOUT_JUSTCOLUMNCONTENTLIVE = 229;

  private static final int LAYOUT_JUSTCOLUMNPURESQUAREPICTURE = 230;

  private static final int LAYOUT_JUSTCOLUMNRIGHTPIC = 231;

  private static final int LAYOUT_JUSTCOLUMNTHREEPIC = 232;

  private static final int LAYOUT_JUSTCOLUMNTOPIC = 233;

  private static final int LAYOUT_JUSTCOLUMNVIDEOBIGPIC = 234;

  private static final int LAYOUT_LISTITEMTIPUPDATE = 235;

  private static final int LAYOUT_LISTWEBVIEWITEM = 236;

  private static final int LAYOUT_LISTWEBVIEWITEM1 = 237;

  private static final int LAYOUT_LIVEPREITEMCONTENT = 238;

  private static final int LAYOUT_MINEMEDALLIST = 239;

  private static final int LAYOUT_MOREPURESQUAREPICTURE = 240;

  private static final int LAYOUT_MORNINGACTIVITYSHAREBILL = 241;

  private static final int LAYOUT_MORNINGHEADTIP = 242;

  private static final int LAYOUT_MORNINGITEMCONTENTBOTTOM = 243;

  private static final int LAYOUT_MORNINGITEMCONTENTJUSTTEXT = 244;

  private static final int LAYOUT_MORNINGITEMCONTENTRECOMMEND = 245;

  private static final int LAYOUT_MORNINGITEMCONTENTTOP = 246;

  private static final int LAYOUT_MORNINGNEWSBILL = 247;

  private static final int LAYOUT_MORNINGNEWSCALENDAR = 248;

  private static final int LAYOUT_MYSNAPSHOTITEM = 249;

  private static final int LAYOUT_MYSNAPSHOTITEMV2 = 250;

  /**
   * This value sits after MYSNAPSHOTITEMV2 even though it sorts before it alphabetically. It keeps
   * the next number in the sequence.
   */
  private static final int LAYOUT_MYCARDITEMCONTENT = 251;

  private static final int LAYOUT_NEWBAOLIAOBANGTOP = 252;

  private static final int LAYOUT_NEWBAOLIAOBANGTOPITEM = 253;

  private static final int LAYOUT_NEWSAICHATITEMCONTENT = 254;

  private static final int LAYOUT_NEWSLISTCOLUMNPURESQUAREPICTURE = 255;

  private static final int LAYOUT_PERSONDETAILPLAY = 256;

  private static final int LAYOUT_POPULARSHOWLIVEITEM = 257;

  private static final int LAYOUT_PUSHDIALOGWARM = 258;

  private static final int LAYOUT_REPORTITEM = 259;

  private static final int LAYOUT_RIGHTSLIDEFIRSTCHANNELITEM = 260;

  private static final int LAYOUT_RIGHTSLIDESECEND = 261;

  private static final int LAYOUT_RIGHTSLIDETOP = 262;

  private static final int LAYOUT_SNAPSHOTDETAILCOMMENT = 263;

  private static final int LAYOUT_SNAPSHOTDETAILCONTENT = 264;

  private static final int LAYOUT_SNAPSHOTITEM = 265;

  private static final int LAYOUT_SNAPSHOTITEMV2 = 266;

  private static final int LAYOUT_TALKWORDITEM = 267;

  private static final int LAYOUT_TVSUBSCRIBLEITEMCONTENT = 268;

  private static final int LAYOUT_TYPESMEDALLIST = 269;

  private static final int LAYOUT_USERCOMMENTCARDITEMCONTENT = 270;

  private static final int LAYOUT_USERCOMMENTCHILDITEM = 271;

  /**
   * This is the highest index, and it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * below.
   */
  private static final int LAYOUT_USERQCODEDIALOG = 272;

  /**
   * The initial capacity of 272 is the highest LAYOUT_ value, not the count of constants, which is
   * 140. A SparseIntArray grows past its capacity when needed, so a larger count still works and
   * only costs a resize. Keys are kept sorted and found by binary search, so a lookup takes about
   * log2(272), or 9, steps. Putting a key that is already present replaces its value rather than
   * adding a second entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(272);

}
