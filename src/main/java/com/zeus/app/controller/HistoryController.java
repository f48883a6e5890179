/*
 * Lazily created singleton owning one history list, which is either filled with generated sample
 * rows or replaced by the caller through setHistories.
 */
package com.zeus.app.controller;

import com.zeus.app.model.HistoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HistoryController {
    private static HistoryController instance;
    public static HistoryController getInstance(){
        if(instance == null){
            synchronized (HistoryController.class){
                if(instance == null){
                    instance = new HistoryController();
                }
            }
        }
        return instance;
    }

    private String tag = "HistoryController";
    private List<HistoryModel> histories = new ArrayList<>();


    /**
     * 生成历史数据
     */
    public List<HistoryModel> generateHistories(){
        // Clears any earlier contents, so each call yields exactly 40 entries, returned as the
        // internal list itself.
        histories.clear();
        Random rand = new Random();
        for(int i=0 ; i < 40; i++){
            HistoryModel model = new HistoryModel();
            // Orders run from 100 to 139, and every entry gets the same fixed time.
            model.setOrder(100+i);
            String time = "18:30";
            model.setTime(time);
            int[] numarray = new int[10];
            for(int j = 0 ; j < 10; j++){
                // Each of the 10 numbers is a digit from 0 to 9.
                numarray[j] = rand.nextInt(10);
            }
            model.setNumarray(numarray);
            histories.add(model);
        }

        return histories;
    }

    /**
     * 设置历史记录
     */
    public void setHistories(List<HistoryModel> historyModels) {
        // Copies the elements into the kept list. Passing null clears the list and then throws
        // from addAll.
        histories.clear();
        histories.addAll(historyModels);
    }
}
