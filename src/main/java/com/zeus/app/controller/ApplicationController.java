/*
 * Lazily created singleton that sets up app-wide state. init runs the TbsDownloader check and
 * reads template.json into a TemplateModel. applyConfig distributes a list of ConfigModel entries
 * into the other controller singletons by type: types 1 to 7 feed OneController,
 * SlidingMenuController (main and sub menus), TabController, PathController, GridController and
 * BannerController, and other type values are skipped. Each recognised entry clears its target
 * lists before refilling them, so for each type the last entry wins.
 */
package com.zeus.app.controller;

import android.content.Context;

import com.tencent.smtt.sdk.TbsDownloader;
import com.yabo_vi_128.R;
import com.zeus.app.model.BannerModel;
import com.zeus.app.model.ConfigModel;
import com.zeus.app.model.GridItemModel;
import com.zeus.app.model.MenuItem;
import com.zeus.app.model.PathModel;
import com.zeus.app.model.TabItem;
import com.zeus.app.model.TemplateModel;
import com.zeus.app.util.FileUtil;
import com.zeus.app.util.JsonUtil;
import com.zeus.app.util.LogUtil;

import java.util.List;

public class ApplicationController {
    private static ApplicationController instance;
    public static ApplicationController getInstance(){
        if(instance == null){
            synchronized (ApplicationController.class){
                if(instance == null){
                    instance = new ApplicationController();
                }
            }
        }
        return instance;
    }

    private String tag = "ApplicationController";
    private TemplateModel template;
    /**
     * Runs synchronously on the caller's thread; template is assigned only inside loadTemplate, so
     * getTemplate returns null before this runs.
     */
    public void init(Context context){

        TbsDownloader.needDownload(context, false);
        //获取模板
        loadTemplate(context);


    }

    /**
     * Null before init. After init it holds whatever parseObject returned, which the code here
     * allows to be null.
     */
    public TemplateModel getTemplate(){return  template;}

    /**
     * 获取模板信息
     */
    private void loadTemplate(Context context){
        // Any read or parse exception is printed and leaves template at its previous value.
        try{
            String templateJson = FileUtil.readFile(context, "template.json");
            template = JsonUtil.parseObject(templateJson, TemplateModel.class);
            if(template!=null){
                LogUtil.log(tag, "mTemplateModel TYPE:"+ template.getTemplate_type());
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 配置信息
     */
    public void applyConfig(List<ConfigModel> configList){
        try{
            // A null or empty list only logs; configuration applied by earlier calls remains in
            // the controllers.
            if(configList!=null && configList.size()!=0){
                // The whole loop sits inside one try, so an exception on one entry skips all
                // remaining entries while those already applied stay in place.
                for(ConfigModel config:configList){
                    //TYPE 1 一级首页
                    if(config.getType() == 1){
                        // All three OneController collections are cleared first, so an entry
                        // without extra, data or intercept leaves those empty instead of holding
                        // values from an earlier config.
                        OneController.getInstance().getItems().clear();
                        OneController.getInstance().getSubModels().clear();
                        OneController.getInstance().getInterceptRules().clear();
                        OneController.getInstance().setUrl(config.getUrl());

                        //设置一级标题栏
                        if(config.getExtra() != null){
                            for(ConfigModel.ConfigSubModel subModel:config.getExtra()){
                                // TabItem takes (name, icon, url); the argument order differs from
                                // MenuItem and the other models built below.
                                OneController.getInstance().getItems().add(new TabItem(subModel.getName(), subModel.getIcon(), subModel.getUrl()));
                            }
                        }
                        //设置二级标题栏
                        if(config.getData() != null){
                            // Unlike the other types, the sub models are stored as they are, with
                            // no conversion.
                            OneController.getInstance().getSubModels().addAll(config.getData());
                        }

                        if(config.getIntercept()!=null){
                            // Passes the config's own intercept object to the setter instead of
                            // adding to the list that was cleared above.
                            OneController.getInstance().setInterceptRules(config.getIntercept());
                        }
                    }

                    //TYPE 2 首页侧滑
                    if(config.getType() == 2){
                        // A second type 2 entry in the same list clears what the first one added;
                        // for example, types [2, 2] leave only the second entry's menu.
                        SlidingMenuController.getInstance().getMenuItems().clear();
                        //设置侧滑列表
                        if(config.getData() != null){
                            for(ConfigModel.ConfigSubModel subModel:config.getData()){
                                // MenuItem takes (name, url, icon).
                                SlidingMenuController.getInstance().getMenuItems().add(new MenuItem(subModel.getName(), subModel.getUrl(), subModel.getIcon()));
                            }
                        }
                    }

                    //TYPE 3 二级列表侧滑
                    if(config.getType() == 3){
                        SlidingMenuController.getInstance().getSubMenuItems().clear();
                        //设置清单列表
                        if(config.getData() != null){
                            for(ConfigModel.ConfigSubModel subModel:config.getData()){
                                // Same conversion as type 2, but into the secondary menu list, so
                                // the two menus can hold different items.
                                SlidingMenuController.getInstance().getSubMenuItems().add(new MenuItem(subModel.getName(), subModel.getUrl(), subModel.getIcon()));
                            }
                        }
                    }

                    //TYPE 4 tabs
                    if(config.getType() == 4){
                        TabController.getInstance().getTabs().clear();
                        //设置清单列表
                        if(config.getData() != null){
                            for(ConfigModel.ConfigSubModel subModel:config.getData()){
                                TabController.getInstance().getTabs().add(new TabItem(subModel.getName(), subModel.getIcon(), subModel.getUrl()));
                            }
                        }
                    }

                    //TYPE 5 path tabs
                    if(config.getType() == 5){
                        PathController.getInstance().getPaths().clear();
                        //设置清单列表
                        if(config.getData() != null){
                            for(ConfigModel.ConfigSubModel subModel:config.getData()){
                                // PathModel takes (url, icon, name), the reverse of the name-first
                                // order used by the sub model getters.
                                PathController.getInstance().getPaths().add(new PathModel(subModel.getUrl(), subModel.getIcon(), subModel.getName()));
                            }
                        }
                    }

                    //TYPE 6 grid menu
                    if(config.getType() == 6){
                        GridController.getInstance().getGridItems().clear();
                        //设置清单列表
                        if(config.getData() != null){
                            for(ConfigModel.ConfigSubModel subModel:config.getData()){
                                // Only name and url come from the config. Every grid item gets the
                                // same fixed colour and drawable resource, and the sub model's
                                // icon is not used.
                                GridController.getInstance().getGridItems().add(new GridItemModel(subModel.getName(), subModel.getUrl(), R.color.colour_b, R.drawable.composer_camera));
                            }
                        }
                    }

                    //TYPE 7 banner
                    if(config.getType() == 7){
                        BannerController.getInstance().getBanners().clear();
                        //设置清单列表
                        BannerController.getInstance().setUrl(config.getUrl());
                        if(config.getData() != null){
                            for(ConfigModel.ConfigSubModel subModel:config.getData()){
                                // BannerModel takes (name, url, icon).
                                BannerController.getInstance().getBanners().add(new BannerModel(subModel.getName(), subModel.getUrl(), subModel.getIcon()));
                            }
                        }
                    }
                }


            }else{
                LogUtil.log(tag, "获取不到配置");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
