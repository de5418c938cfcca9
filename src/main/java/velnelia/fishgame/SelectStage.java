/*
 * Stage-selection screen. It reads stageNum from the launching intent (default 1) and fills a grid
 * with one entry per stage, each using the same bar image and a label numbered from 1. Clicks go
 * to StageItemClickListener, and a hint says practice uses no bait and records no catch.
 */
package velnelia.fishgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

//选关类
public class SelectStage extends Activity {
    TextView hintText;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_stage);
        
        Intent intent=getIntent();
        int stageNum=intent.getIntExtra("stageNum", 1);
        
        ArrayList<HashMap<String,Object>> data=new ArrayList<HashMap<String,Object>>();

        // A stageNum of 0 or less leaves the grid empty; a value of 3 gives labels for stages 1 to
        // 3.
        for(int i=0;i<stageNum;++i)
        {
        	HashMap<String,Object> item=new HashMap<String,Object>();
        	item.put("ItemImage", R.drawable.bar);//添加图片
        	item.put("ItemText", "第"+(i+1)+"关");
        	
        	data.add(item);
        }
        
        SimpleAdapter adapter=new SimpleAdapter(this, data, R.layout.item_pic,
        		new String[] { "ItemImage", "ItemText" },
                new int[] { R.id.item_image, R.id.item_text });
        
        GridView gridView = (GridView)findViewById(R.id.GridView01);
        
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new StageItemClickListener(this));
        
        hintText=(TextView)findViewById(R.id.hint_text);
        hintText.setText("注意：选关练习仅供锻炼看漂提杆技能，不消耗钓饵，不计算渔获。");
    }
    
}
