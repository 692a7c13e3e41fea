package com.baidu.input.account.mycenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.AccountApi;
import com.baidu.AccountManager2;
import com.baidu.ModuleManager2;
import com.baidu.input_vivo.R;

/**
 * The signed-in account's page: its user name, and the button that signs the account out after
 * the user confirms (the account's cloud features stop working without it).
 */
public class AccountInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.vivo_account);
        setContentView(R.layout.activity_account_info);
        TextView name = findViewById(R.id.account_info_name);
        name.setText(ModuleManager2.get(AccountApi.class).getUserName());
        Button logout = findViewById(R.id.account_info_logout);
        logout.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.vivo_account_logout)
                .setPositiveButton(R.string.sapi_account_center_logout, (dialog, which) -> {
                    AccountManager2.getInstance().logout(null);
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }
}
