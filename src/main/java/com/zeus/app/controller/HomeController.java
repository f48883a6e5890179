/*
 * Loads latest-result data for one source and runs a countdown to the next interval boundary.
 * fetchHomeData sends an OkHttp request whose HomeResponseCallback passes the body to
 * parseHomeData. That method, or the XML path in parseXmlItems, fills the shared items list and
 * posts HomeConfigEvent with the success flag and sourceId. startTimer derives remainingSeconds
 * from the clock and schedules a CountdownTask, which decrements that field, formats it with
 * formatTime and ends through stopTimer.
 */
package com.zeus.app.controller;

import android.content.Context;
import android.util.Xml;

import com.zeus.app.event.HomeConfigEvent;
import com.zeus.app.event.RefreshEvent;
import com.zeus.app.model.HistoryItem;
import com.zeus.app.model.PerPeModel;
import com.zeus.app.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class HomeController {
	int sourceId;
	
	String logTag = "HomeController";
	/**
	 * Live list shared by both parsers and returned as is by getItems; getFirstItem reads index 0.
	 */
	private List<HistoryItem> items = new ArrayList<HistoryItem>();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
	
	public HomeController(int sourceId) {
		super();
		this.sourceId = sourceId;
	}
	
	/**
	 * The response is handled later, on OkHttp's background thread, by HomeResponseCallback; only
	 * errors while building or enqueueing the request are caught here.
	 */
	public void fetchHomeData(String url,final boolean isContinue) {
		try {	
			EventBus.getDefault().post(new RefreshEvent());
			LogUtil.log(logTag, "--getHomeDate url:"+url);
			OkHttpClient httpClient = new OkHttpClient();
			Request request = new Request.Builder().url(url).build();
			httpClient.newCall(request).enqueue(new HomeResponseCallback(this, isContinue));
		} catch (Exception e) {
			e.printStackTrace();
			EventBus.getDefault().post(new HomeConfigEvent(false, sourceId));
		}
	}
	
	
	/**接受主页开奖结果返回json数据
	 * @param value
	 * @param isContinue
	 */
	final void parseHomeData(String value, boolean isContinue) {
		try {
			// false clears items before parsing, so a failed parse then leaves the list empty;
			// true appends.
			if (!isContinue) {
				items.clear();
			} 
			HistoryItem item = new HistoryItem();
			JSONObject root = new JSONObject(value);
			// Value holds JSON text rather than an object, so it is read as a string and parsed
			// again.
			String valueJson = root.getString("Value");
			JSONObject valueObject = new JSONObject(valueJson);
			String lstJson = valueObject.getString("Lst");
			// Strips the first and last characters, turning one-element array text [{...}] into
			// object text {...}; only that single entry is read.
			String entryJson = lstJson.substring(1, lstJson.length()-1);
			JSONObject entry = new JSONObject(entryJson);
			String issue = entry.getString("TermNo");
			String code  = entry.getString("OpenNum");
			item.setTermNo(issue);
			item.setOpenNum(code);
			items.add(item);
			EventBus.getDefault().post(new HomeConfigEvent(true,sourceId));
		} catch (Exception e) {
			e.printStackTrace();
			EventBus.getDefault().post(new HomeConfigEvent(false,sourceId));
		}  
		
	}
	private static HomeController instance; 
	
	private void fetchOpenNum(String url) throws Exception{
		PerPeModel model = new PerPeModel();
		URL realUrl = new URL(url);
		HttpURLConnection con = (HttpURLConnection) realUrl.openConnection();
		con.setConnectTimeout(15 * 1000);
		con.setRequestMethod("GET");
		if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
			byte[] data = readStream(con.getInputStream());
			String res = new String(data);
			JSONObject root = new JSONObject(res);
			String valueJson = root.getString("Value");
			JSONObject valueObject = new JSONObject(valueJson);
			String openNumVal = root.getString("OpenNum");
		}
	}
	 private static byte[] readStream(InputStream inputStream) throws Exception {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
			outputStream.close();
			inputStream.close();
			return outputStream.toByteArray();
		} 
		/**
		 * 解析XML文件
		 * 
		 * @param xml
		 */
		private void parseXmlItems(String xml, boolean changeLayout) {
			try {
				// false replaces the list; true adds the parsed items to the earlier ones before
				// sorting.
				if (!changeLayout) {
					items.clear();
				}
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(new StringReader(xml));
				int type = parser.getEventType();
				while (type != XmlPullParser.END_DOCUMENT) {
					switch (type) {
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						// Only ssc start tags become items, and their issue and num attributes
						// fill the term number and open number.
						if ("ssc".equals(name)) {
							HistoryItem item = new HistoryItem();
							int attCount = parser.getAttributeCount();
							for (int j = 0; j < attCount; j++) {
								String attName = parser.getAttributeName(j);	
								if ("issue".equals(attName)) {
									item.setTermNo(parser.getAttributeValue(j));
								}
								if ("num".equals(attName)) {
									item.setOpenNum(parser.getAttributeValue(j));
								}
							}
							items.add(item);
						}
						break;				
					default:
						break;
					}
					type = parser.next();
				}
				// Puts the largest term number first, so getFirstItem returns the newest entry
				// after an XML load.
				sortItems(items);
				EventBus.getDefault().post(new HomeConfigEvent(true,sourceId));
			} catch (Exception e) {
				e.printStackTrace();
				EventBus.getDefault().post(new HomeConfigEvent(false,sourceId));
			}
		}	
		protected static List<HistoryItem> sortItems(List<HistoryItem> items) {
			Collections.sort(items, new ReverseTimeComparator());
			return items;
		}
		
		/**
		 * Returns null for an empty list, and startTimer given null logs and starts nothing.
		 */
		public HistoryItem getFirstItem() {
			HistoryItem item = null;
			try {
				if (items != null && items.size() != 0) {
					item = items.get(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return item;
		}		
		
		private Timer timer;
		/**
		 * Set by startTimer and decremented by CountdownTask on the Timer's thread.
		 */
		int remainingSeconds;
		public void startTimer(Context context,HistoryItem latestItem) {
			try {
				stopTimer();
				
				if (latestItem == null) {
					LogUtil.log(logTag, "startTimer latestItem NULL");
					return;
				}
				
				if (latestItem.getCalendar() == null) {
					LogUtil.log(logTag, "startTimer latestItem.getCalendar NULL");
					return;
				}
				
				Calendar current = (Calendar) Calendar.getInstance().clone();
				int hour = current.get(Calendar.HOUR_OF_DAY);
				int minditu = current.get(Calendar.MINUTE);
				int minuteInterval = 10;
				
				// From 9:00 through 22:09 the interval is 10 minutes; otherwise it is the whole
				// hours until 9:00.
				if (hour >= 9 && (hour < 22 || (hour == 22 && minditu <10))) {
					LogUtil.log(logTag, "开奖时间，" + minuteInterval +"min in "+hour+"点");		
				} else {
					//休息时间
					int normalHour = 9;
					// minutes until normalHour, also across midnight
					minuteInterval = (((normalHour - hour + 24) % 24)*60 + 0);
					LogUtil.log(logTag, "休息时间break in "+hour+"点");
				}
				int curmin = current.get(Calendar.MINUTE);			
				//取模
				long  timeGap = (minuteInterval - (curmin % minuteInterval)) * 60 * 1000 ;
				LogUtil.log(logTag, "startTimer 计算出时间间隔为" + timeGap + "毫秒");
				int gapTime = (int)(timeGap/1000);
				LogUtil.log(logTag, "startTimer 取模"+gapTime+" 秒");
				remainingSeconds = gapTime;
				// The stored value becomes notifyAt and is matched against remainingSeconds. When
				// the pre-close sound is off it is forced to 0, which CountdownTask treats as no
				// pre-close event.
				int fengmin = SettingController.getInstance().getFengpanValue(context);
				
				boolean fengpan = SettingController.getInstance().isFengpanSoundEnabled(context);
				
				if (!fengpan) {
					fengmin = 0;
				}
				
				this.timer = new Timer();
				// First tick after 10 ms, then every second; that first run already decrements, so
				// the display starts at gapTime - 1.
				timer.schedule(new CountdownTask(this, fengmin), 10, 1000);					
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		public void stopTimer() {
			if (timer != null) {
				// A cancelled Timer cannot be reused, so the field is cleared and startTimer
				// builds a new one.
				timer.cancel();
				timer = null;
			}
		}
		
		String formatTime(int remainingSeconds) {
			String text = "";
			try {
				int min = remainingSeconds/60;
				int senc = remainingSeconds%60;
				String minText = (min < 10 ? "0" + min : min + "");
				String secText = (senc < 10 ? "0" + senc : senc + "");
				// Hours appear only above 60 minutes: 3725 s gives 62 min 5 s, shown as 01:02:05,
				// while 3600 s stays 60:00 and 125 s is 02:05.
				if (min > 60) {
					int hour = min/60;
					min = min%60;
					String hstr = (hour < 10 ? "0" + hour : hour + "");
					minText = (min < 10 ? "0" + min : min + "");
					text = hstr + ":" + minText + ":" + secText;
				} else {
					text = minText + ":" + secText;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return text;
		}
		
	public List<HistoryItem> getItems() {
		return items;
	}
}
