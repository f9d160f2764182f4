/*
 * Builds the bank grid after injection from two parallel string arrays: pay_bank_names gives the
 * labels shown and pay_bank_codes gives the values sent. The grid's click handler stores the
 * tapped position and moves the mark to it. The next button turns that position, together with the
 * caller's extras, into an order URL with a query string, opens it in PaiWebViewActivity and
 * closes this screen.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.ActivityBankChoiceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Paying an order through a bank (activity_bank_choice): the banks in a grid (CatalogAdapter over
 * item_bank rows, the chosen one marked), then the order's pay page for that bank in
 * PaiWebViewActivity. The order ("order") and the account it is for ("bid") come from the caller.
 */
public class BankPayChoiceActivity extends InjectingActivity {
    static final String ORDER_CREATE_URL = "http://api.service.example/mobile/serviceOrder/add";

    HttpRequestClient httpClient;
    RequestParamsFactory requestParamsFactory;

    private ActivityBankChoiceBinding binding;
    private CatalogAdapter adapter;
    private String[] codes;
    /**
     * Grid position of the chosen bank, which is also the index into codes; -1 means nothing is
     * chosen yet, and the next button then shows a tip instead of going on.
     */
    private int chosen = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankChoiceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onInject(Object component) {
        injector.inject(this);
        super.onInject(component);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        binding.titleBar.setTitle(getString(R.string.bank_choice_title));
        String[] names = getResources().getStringArray(R.array.pay_bank_names);
        // codes is indexed by grid position, so entry i must be the code for names[i], and the
        // array must be at least as long as names.
        codes = getResources().getStringArray(R.array.pay_bank_codes);
        List<IndexLabelHolder> banks = new ArrayList<IndexLabelHolder>();
        for (int i = 0; i < names.length; i++) {
            IndexLabelHolder bank = new IndexLabelHolder();
            bank.index = i;
            bank.label = names[i];
            banks.add(bank);
        }
        adapter = new CatalogAdapter(this, R.layout.item_bank, banks);
        binding.gridViewBanks.setAdapter(adapter);
        binding.gridViewBanks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Every visible row is unmarked first and then the tapped row is marked, so
                // exactly one visible row shows as chosen; only the grid's current children are
                // visited.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    adapter.resetView(parent.getChildAt(i), false);
                }
                adapter.resetView(row, true);
                chosen = position;
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosen < 0) {
                    ToastUtil.tip(BankPayChoiceActivity.this, R.string.bank_choice_none);
                    return;
                }
                // The order id and account id are read from the starting Intent at tap time, not
                // in onCreate. Example: choosing the third bank sends bank=codes[2] along with
                // sort=netbank.
                ParamHolder params = requestParamsFactory.create();
                params.put("serviceId", getIntent().getStringExtra("order"));
                params.put("sort", "netbank");
                params.put("bank", codes[chosen]);
                params.put("toBid", getIntent().getStringExtra("bid"));
                Intent intent = new Intent(BankPayChoiceActivity.this, PaiWebViewActivity.class);
                intent.putExtra("url", ORDER_CREATE_URL + "?" + params.getParamString());
                intent.putExtra("isFromPay", true);
                startActivity(intent);
                // finish() removes this screen, so Back from the pay page does not return to the
                // bank choice.
                finish();
            }
        });
    }
}
