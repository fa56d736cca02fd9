package com.torsanix.guild.activity.four;

import android.support.v4.app.FragmentActivity;

public class LoginActivity extends FragmentActivity {
}
