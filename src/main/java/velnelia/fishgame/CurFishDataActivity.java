/*
 * Shows the statistics of the current fishing session, taken from the application's DataManager.
 * onCreate wires the share and new-game buttons and a full-screen popup for viewing a fish
 * picture. It then fills a 15-cell grid of fish icons with counts and a ten-row information list,
 * each through a SimpleAdapter over a list of maps. curFishData must be fetched before the two
 * load methods run, since both read it, and the list height is fixed only after its adapter is
 * set. getShareStr builds the text shared through IShareMethod from the same data.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;

import velnelia.fishgame.share.IShareMethod;

public class CurFishDataActivity extends Activity implements IShareMethod
{
    LinearLayout buttonLayout;
    
    // 软件数据
    private DataManager dataManager;
    
    // 鱼网格
    GridView fishGrid;
    // 鱼记录列表项
    ArrayList fishItems = new ArrayList();
    
    // 信息列表
    ListView infoList;
    // 信息记录列表项
    ArrayList infoItems = new ArrayList();
    
    // 查看大图的弹出窗口
    PopupWindow popupWindow;
    // 弹出窗口视图
    View popupView;
    // 弹出窗口的文字
    TextView popupText;
    // 弹出窗口的图片
    ImageView popupImage;
    /**
     * 重载Activity方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cur_fish_data);
        
        buttonLayout=(LinearLayout)findViewById(R.id.buttonLayout);
        
        // These fish names go to the grid's click listener, which also gets the language flag and
        // this activity.
        String[] fishNameList=getResources().getStringArray(R.array.fishInField_name);
        
        dataManager=((MainApp)getApplication()).getDataManager();
        // 鱼网格
        fishGrid = (GridView)findViewById(R.id.fishGrid);
        // True when the locale's language code ends with zh, so zh gives true and en gives false.
        boolean isChinese=getResources().getConfiguration().locale.getLanguage().endsWith("zh");
        fishGrid.setOnItemClickListener(new FishItemClickListener(this,isChinese,fishNameList));
        // 信息列表
        infoList = (ListView)findViewById(R.id.infoList);
        // 分享记录
        Button shareButton=(Button)findViewById(R.id.share_button);
        PubUnit.adjustImageButton(shareButton);
        shareButton.setOnClickListener(new CurFishDataFirstButtonListener(this));
        // 新的钓鱼
        Button newGameButton=(Button)findViewById(R.id.new_game_button);
        PubUnit.adjustImageButton(newGameButton);
        newGameButton.setOnClickListener(new CurFishDataSecondButtonListener(this));
        
        // popUp window start
        // 获取自定义的布局文件的视图
        popupView = LayoutInflater.from(this)
                .inflate(R.layout.fish_image, null);
        popupView.setBackgroundColor(Color.BLACK);
        popupText=(TextView)popupView.findViewById(R.id.fishNameInPop);
        popupImage=(ImageView) popupView.findViewById(R.id.fishImageInPop);
        ImageButton button=(ImageButton)popupView.findViewById(R.id.top_back_button);
        PubUnit.adjustButtonBack(button);
        // The popup's own back button gets a listener holding this activity; the popup is sized to
        // PubUnit.phoneWidth by phoneHeight and made focusable.
        button.setOnClickListener(new PopupBackListener(this));
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popupView, PubUnit.phoneWidth, PubUnit.phoneHeight, true);
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // popUp window end
        
        
        // 为FishGrid添加数据
        curFishData=dataManager.getCurFishData();
        // Must run after curFishData is assigned just above: the method reads curAllFish for all
        // 15 cells and would throw on null.
        loadFishItems();
        // SimpleAdapter copies each map's ItemImage value into the ItemImage view and its ItemText
        // value into the ItemText view, pairing the key and id arrays by position.
        SimpleAdapter fishItemAdapter = new SimpleAdapter(this,
                fishItems,  //数据源 
                R.layout.fishgrid_cell,     //显示布局
                new String[] {"ItemImage", "ItemText"},    //数据源的属性字段
                new int[] {R.id.ItemImage, R.id.ItemText}   ); //布局控件id
        fishGrid.setAdapter(fishItemAdapter);
        // 为InfoList添加数据
        loadInfoItems();
        SimpleAdapter infoItemAdapter = new SimpleAdapter(this,
                infoItems,  //数据源 
                R.layout.information_cell,     //显示布局
                new String[] {"ItemTitle", "ItemText"},    //数据源的属性字段
                new int[] {R.id.ItemTitle, R.id.ItemText}   ); //布局控件id
        infoList.setAdapter(infoItemAdapter);
        // Called after setAdapter because it measures the rows the adapter produces; before that
        // it would find no adapter and return.
        setListViewHeightBasedOnChildren(infoList);
    }
    
    /**
     * 当前垂钓数据
     */
    CurFishData curFishData;
    
    /**
     * 读取鱼网格数据
     */
    private void loadFishItems()
    {
        // Cleared first so that repeated calls rebuild the list instead of appending a second set
        // of cells.
        fishItems.clear();
        // Fifteen fish kinds are shown; curAllFish needs at least 15 entries, and each index i
        // matches FishStage's icon and name for i.
        for (int i=0;i<15;i++)
        {
            HashMap map = new HashMap();
            map.put("ItemImage", FishStage.getFishIcon(i));
            // The name comes from the string resource id that FishStage returns; a count of 3
            // gives the fish name followed by ': 3'.
            map.put("ItemText",this.getResources().getString(FishStage.getFishName(i))+": "+curFishData.curAllFish[i]);
            fishItems.add(map);
        }
    }
    
    /**
     * 读取信息数据
     */
    private void loadInfoItems()
    {
        // Ten rows are rebuilt in a fixed order; numeric values are stored as boxed numbers, and
        // SimpleAdapter shows them through their text form.
        infoItems.clear();
        // 垂钓时间
        HashMap map1 = new HashMap();
        map1.put("ItemTitle", this.getResources().getString(R.string.catch_time));
        map1.put("ItemText", curFishData.fishTime+this.getResources().getString(R.string.minutes));
        infoItems.add(map1);
        // 垂钓重量
        HashMap map2 = new HashMap();
        map2.put("ItemTitle", this.getResources().getString(R.string.catchWeight));
        map2.put("ItemText", curFishData.curWeightNum+"g");
        infoItems.add(map2);
        // 垂钓数量
        HashMap map3 = new HashMap();
        map3.put("ItemTitle", this.getResources().getString(R.string.catchNum));
        map3.put("ItemText", curFishData.curFishNum);
        infoItems.add(map3);
        // 垂钓次数
        HashMap map4 = new HashMap();
        map4.put("ItemTitle", this.getResources().getString(R.string.delTakeNum));
        map4.put("ItemText", curFishData.curTakeNum);
        infoItems.add(map4);
        // 垂钓成功次数
        HashMap map5 = new HashMap();
        map5.put("ItemTitle", this.getResources().getString(R.string.delTakeOkNum));
        map5.put("ItemText", curFishData.curTakeOkNum);
        infoItems.add(map5);
        // 垂钓命中率
        HashMap map6 = new HashMap();
        map6.put("ItemTitle", this.getResources().getString(R.string.hit_rate));
        map6.put("ItemText", curFishData.takeOkPercent);
        infoItems.add(map6);
        // 每分钟平均垂钓数量 
        HashMap map7 = new HashMap();
        map7.put("ItemTitle", this.getResources().getString(R.string.catchfishperminute));
        // Formats to two decimals in the default locale, so 1.5 becomes 1.50; some locales print a
        // comma as the separator.
        map7.put("ItemText", String.format("%.2f",curFishData.fishNumPerMin));
        infoItems.add(map7);
        // 每分钟平均垂钓重量 
        HashMap map8 = new HashMap();
        map8.put("ItemTitle", this.getResources().getString(R.string.catchweightperminute));
        map8.put("ItemText", String.format("%.2f",curFishData.fishWeightPerMin)+"g");
        infoItems.add(map8);
        // 今日条数
        HashMap map9 = new HashMap();
        map9.put("ItemTitle", this.getResources().getString(R.string.toaday_fish_num));
        map9.put("ItemText", curFishData.todayNum);
        infoItems.add(map9);
        // 今日重量
        HashMap map10 = new HashMap();
        map10.put("ItemTitle", this.getResources().getString(R.string.toaday_fish_weight));
        map10.put("ItemText", curFishData.todayWeight+"g");
        infoItems.add(map10);
    }
    
    /**
     * 避免在ScrollView里显示时只能显示一行的问题
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) 
    {  
        // 获取ListView对应的Adapter  
        ListAdapter listAdapter= listView.getAdapter();   
        // With no adapter there is nothing to measure, so the current height is kept.
        if (listAdapter == null)
        {  
            return;  
        } 
        
        int totalHeight = 0;  
        // Each row is created from the adapter and measured with unspecified width and height,
        // which gives its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目  
            View listItem = listAdapter.getView(i, null, listView);   
            // 计算子项View 的宽高  
            listItem.measure(0, 0);   
            // 统计所有子项的总高度  
            totalHeight += listItem.getMeasuredHeight();   
        }  
      
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // Adds one divider between each pair of rows: ten rows of 48 px with 2 px dividers give
        // 480 + 9 × 2 = 498 px.
        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));  
        // listView.getDividerHeight()获取子项间分隔符占用的高度  
        // params.height最后得到整个ListView完整显示需要的高度   
        listView.setLayoutParams(params);  
    } 
    
    @Override
    public String getShareStr(int freeDays)
    {
        String shareFmtStr=this.getResources().getString(R.string.shareToString);
        // The format string receives, in order, the session's fish count, total weight in grams
        // and time in minutes, each boxed as an Integer.
        return String.format(shareFmtStr, Integer.valueOf(curFishData.curFishNum),Integer.valueOf(curFishData.curWeightNum),Integer.valueOf(curFishData.fishTime));
    }
    
    /**
     * 重载Activity方法
     */
    @Override  
    protected void onPause() 
    {  
        // Paired with the resume report in onResume so StatService sees this screen's visits; both
        // report to StatService before calling the superclass.
        StatService.onPause(this);  
        super.onPause();  
    }
    
    /**
     * 重载Activity方法
     */
    @Override  
    protected void onResume() 
    {  
        StatService.onResume(this);  
        super.onResume();  
    }
    
}
