/*
 * Downloads per-period result data and parses it into PerPeModel objects. fetchData enqueues an
 * OkHttp request whose RateResponseCallback calls parseData on OkHttp's background thread.
 * parseData rebuilds the shared models list, stores it under the one key of modelsByPeriod and
 * posts DataLoadEvent with the outcome. getModels and getModelsByPeriod return these live
 * structures, not copies.
 */
package com.zeus.app.controller;

import com.zeus.app.event.DataLoadEvent;
import com.zeus.app.model.PerBallModel;
import com.zeus.app.model.PerPeModel;
import com.zeus.app.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RateController {
	public static final String[] periodKeys = new String[]{"one","two","three"};
	private HashMap<String,List<PerPeModel>> modelsByPeriod = new HashMap<String,List<PerPeModel>>();
	private List<PerPeModel> models = new ArrayList<PerPeModel>();
	private boolean loaded;
	private boolean pending;
	
	String logTag = "RateController";

	private static RateController instance; 
	public static RateController getInstance() {
		if (instance == null) {
			synchronized (InfoController.class) {
				if (instance == null) {
					instance = new RateController();
				}
			}
		}
		return instance;
	}
	public List<PerPeModel> getModels() {
		return models;
	}
	public HashMap<String, List<PerPeModel>> getModelsByPeriod() {
		return modelsByPeriod;
	}	

	/**
	 * Reads the stream fully in 1024-byte chunks, then closes both streams.
	 */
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
	 * Returns at once; results arrive through RateResponseCallback, and only errors while building
	 * or enqueueing the request are caught here.
	 */
	public void fetchData(String url) {
		try {
			OkHttpClient httpClient = new OkHttpClient();
			Request request = new Request.Builder().url(url).build();
			httpClient.newCall(request).enqueue(new RateResponseCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the contents of models with the parsed periods, so a refresh holds no duplicates.
	 * Only the "one" key of modelsByPeriod is filled, and it refers to that same list.
	 */
	final void parseData(String value) {
		LogUtil.log(logTag, "handleParseJson start");
		try {
			JSONObject root = new JSONObject(value);
			JSONArray periodArray = root.getJSONArray("itemArray");
			// Cleared only after itemArray is found, so a body without it leaves the previous
			// models in place; a failure later in the loop leaves the periods parsed so far.
			models.clear();
			for (int i = 0; i < periodArray.length(); i++) {
				JSONObject periodJson = periodArray.getJSONObject(i);
				PerPeModel model = new PerPeModel();
				model.setDate(periodJson.getString("date"));
				model.setPeriodNumber(periodJson.getString("periodNumber"));
				model.setPeriod(periodJson.getString("period"));
				model.setCode(periodJson.getString("code"));	
				model.setStar(periodJson.getString("star"));				
				List<PerBallModel> balls = new ArrayList<PerBallModel>();
				// Each period's data array holds balls, and each ball's own data array holds code
				// and result pairs.
				JSONArray ballArray = periodJson.getJSONArray("data");
				for (int k = 0; k < ballArray.length(); k++) {
					PerBallModel ball = new PerBallModel();
					 JSONObject ballJson = ballArray.getJSONObject(k);
					 ball.setName(ballJson.getString("name"));
					 JSONArray pairArray = ballJson.getJSONArray("data");
					 String[] codes = new String[3];
					 String[] results = new String[3];
					 // Pair j goes to index j, so fewer than three pairs leave the remaining slots
					 // null.
					 for (int j = 0; j < pairArray.length(); j++) {
						 JSONObject pairJson = pairArray.getJSONObject(j);
						 codes[j] = pairJson.getString("code");
						 results[j] = pairJson.getString("result");
					 }
					 ball.setCode(codes);
					 ball.setResult(results);
					balls.add(ball);
				}
				model.setDataList(balls);
				models.add(model);
			}
			// Put again on every successful parse; since it is the same object, anyone holding it
			// sees the next clear and refill.
			modelsByPeriod.put("one", models);
			EventBus.getDefault().post(new DataLoadEvent(true, 0));
			LogUtil.log(logTag, "--数据加载完毕");
		} catch (JSONException e) {
			e.printStackTrace();
			EventBus.getDefault().post(new DataLoadEvent(false, 0));
		}
	}
}
