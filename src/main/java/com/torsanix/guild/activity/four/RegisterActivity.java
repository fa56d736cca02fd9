package com.torsanix.guild.activity.four;

import android.support.v4.app.FragmentActivity;

public class RegisterActivity extends FragmentActivity {
}
