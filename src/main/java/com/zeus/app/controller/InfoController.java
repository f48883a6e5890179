package com.zeus.app.controller;

import android.util.Xml;

import com.zeus.app.event.InfoLoadEvent;
import com.zeus.app.model.BallModel;
import com.zeus.app.util.LogUtil;
import com.zeus.app.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.StringReader;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;

/**
 * Lazily created singleton that holds per-issue ball info, keyed by the id parsed from the XML.
 */
public class InfoController {

	String logTag = "InfoController";
	private HashMap<Long, BallModel> infoById = new HashMap<Long, BallModel>();	
	
	private static InfoController instance; 
	public static InfoController getInstance() {
		if (instance == null) {
			synchronized (InfoController.class) {
				if (instance == null) {
					instance = new InfoController();
				}
			}
		}
		return instance;
	}
	
	public void fetchInfo(String url) {
		try {
			OkHttpClient httpClient = new OkHttpClient();
			Request request = new Request.Builder().url(url).build();
			httpClient.newCall(request).enqueue(new InfoResponseCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**返回信息解析
	 * @param value
	 */
	final void parseInfo(String value) {
		try {
			infoById.clear();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(value));
			int type = parser.getEventType();
			long issueId = 0;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_TAG:
					// A new BallModel is made for every start tag, whatever its name. Tags other
					// than "issue" and "ball" are still stored, keyed by whatever id the model
					// holds by default. An entry with the same id replaces the earlier one. A ball
					// takes the id of the issue before it, so an issue's entry ends as its last ball.
					BallModel info = new BallModel();
					String name = parser.getName();
					if ("issue".equals(name)) {
						int attCount = parser.getAttributeCount();
						for (int j = 0; j < attCount; j++) {
							String attName = parser.getAttributeName(j);
							if ("value".equals(attName)) {
								info.setIssue(StringUtils.toLong(parser.getAttributeValue(j)));
								issueId = info.getIssue();
							}
						}
					} else if ("ball".equals(name)) {
						info.setIssue(issueId);
						int attCount = parser.getAttributeCount();
						for (int j = 0; j < attCount; j++) {
							String attName = parser.getAttributeName(j);
							if ("forecast".equals(attName)) {
								info.setForecast(parser.getAttributeValue(j));
							}
							if ("isodd".equals(attName)) {
								info.setOdd(parser.getAttributeValue(j));
							}
							if ("issmall".equals(attName)) {
								info.setSmall(parser.getAttributeValue(j));
							}
							if ("value".equals(attName)) {
								info.setValue(parser.getAttributeValue(j));
							}
						}
					}
					infoById.put(info.getIssue(), info);
					break;
				default:
					break;
				}
				type = parser.next();
			}	
			LogUtil.log(logTag, "获取结果为:" + infoById.size());
			EventBus.getDefault().post(new InfoLoadEvent());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
