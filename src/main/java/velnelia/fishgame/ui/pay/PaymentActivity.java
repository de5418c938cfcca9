/*
 * Lists the coin products for sale and the current score. onCreate shows a progress bar and starts
 * CmdGetPayment; PaymentQueryListener later stores the list in payments and installs a
 * PaymentListAdapter. The adapter's row buttons open BillActivity through PaymentItemClickListener
 * with request code 1. The returned result refreshes the score and, on success, starts
 * PayResultCheckRunnable on a new thread.
 */
package velnelia.fishgame.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import velnelia.fishgame.PubUnit;
import velnelia.fishgame.R;
import velnelia.fishgame.manager.DataManager;
import velnelia.fishgame.network.command.CmdGetPayment;
import velnelia.fishgame.ui.base.BaseActivity;

/**
 * 充值
 */
public class PaymentActivity extends BaseActivity {
    public static final String FIELD_WHERE_FROM = "whereFrom"; // 启动本Activity的来源

    private ImageButton backButton;
    /**
     * Shared with PayResultCheckRunnable, which reads it from its background thread.
     */
    DataManager dataManager;
    /**
     * Stays null until the query succeeds; a failed query leaves it null and the list empty.
     */
    List<PaymentBO> payments = null;
    ListView listView;
    ProgressBar progressBar;
    private TextView scoreText;

    View.OnClickListener itemClickListener = new PaymentItemClickListener(this);
    int whereFrom = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        progressBar = (ProgressBar) findViewById(R.id.id_payment_progressbar);
        this.dataManager = DataManager.getInstance(this);
        // 设置标题界面的返回按钮
        backButton = (ImageButton) findViewById(R.id.button_back);
        // 设置按钮大小
        PubUnit.adjustButtonBack(backButton);
        backButton.setOnClickListener(new BackClickListener(this));

        this.scoreText = (TextView) findViewById(R.id.scoreText);
        // Shows 0 when no DataManager is available.
        Integer score = 0;
        if (this.dataManager != null) {
            score = this.dataManager.getAllScore();
        }
        this.scoreText.setText(score.toString());

        listView = (ListView) findViewById(R.id.listView1);

        progressBar.setVisibility(View.VISIBLE);
        //从远程读取商品
        loadPayments();

        // Read after loading starts; it is only needed once a product is clicked.
        this.whereFrom = getIntent().getIntExtra(FIELD_WHERE_FROM, 0);
    }

    private void loadPayments() {
        CmdGetPayment.post(this, new PaymentQueryListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // On RESULT_OK the data intent must carry "coins", as BillResultHandler sets it;
                // the count fills the success message.
                if (resultCode == Activity.RESULT_OK) {
                    this.scoreText.setText(Integer.valueOf(this.dataManager.getAllScore()).toString());
                    Toast.makeText(PaymentActivity.this, String.format(getResources().getString(R.string.message_pay_success), data.getIntExtra("coins", 0)), Toast.LENGTH_LONG).show();
                    // Runs the follow-up gain report on a new thread, away from the UI thread.
                    new Thread(new PayResultCheckRunnable(this)).start();
                } else{
                    // Also reached when BillActivity finishes from RestoreGainResultRunnable,
                    // which sets no result there, so Alipay gains still show in the score.
                    scoreText.setText(Integer.valueOf(dataManager.getAllScore()).toString());
                }
                break;
        }
    }
}
