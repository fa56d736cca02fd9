/*
 * Checks the Utils helpers. An 11-digit number starting with 1 passes, while 10 digits, a leading
 * 2 or null fail; a name over five characters is cut to five plus "..."; and the logged-in user is
 * null until a login row is stored.
 */
package com.torsanix.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void mobileNumbersAndShortNames() {
		assertTrue(Utils.isMobileNO("13912345678"));
		assertFalse(Utils.isMobileNO("1391234567"));
		assertFalse(Utils.isMobileNO("23912345678"));
		assertFalse(Utils.isMobileNO(null));
		assertEquals("王者荣耀", Utils.getJieQu("王者荣耀"));
		assertEquals("超级无敌大...", Utils.getJieQu("超级无敌大冒险"));
	}

	@Test
	public void loginUserIsTheStoredRowOrNull() {
		TestPortal.server();
		assertNull(Utils.getLoginUser());
		TestPortal.login("13800000001", "123456");
		assertEquals("老玩家", Utils.getLoginUser().nickname);
	}
}
