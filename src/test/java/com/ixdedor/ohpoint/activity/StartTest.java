package com.ixdedor.ohpoint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.support.Deserializer;
import app.support.PermissionClickListener;
import app.support.SettingsXmlHandler;

/**
 * The start: the app's Application, the intro, the permission screen and the guide. AppConfig can't be made (its
 * constructor looks a class up by a hidden name), so the screens are tested as far as they go without it: made by
 * Robolectric and not created, with the calls their own code makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartTest {

    @Test
    public void theAppStopsInAppConfigsConstructorAndTheIntroSetsUpItsLoadingAnimation() throws Exception {
        Exception stop = assertThrows(ClassNotFoundException.class, AppConfig::new);
        assertEquals("", stop.getMessage());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).get();
        intro.setContentView(R.layout.activity_intro);
        intro.hideKeyboard();
        assertTrue(intro.loadingImage.getBackground() instanceof AnimationDrawable);
        assertEquals(19, intro.loadingAnimation.getNumberOfFrames());
    }

    @Test
    public void theSettingsAnswerIsReadPastAnEmptyElement() {
        SettingsXmlHandler handler = new SettingsXmlHandler();
        Deserializer.parse(handler, "<settings><notice/><version> 2.1 </version></settings>");
        assertEquals("2.1", handler.text);
    }

    @Test
    public void theIntrosCheckOpensThePermissionScreenWhoseConfirmButtonAsksAndStopsAtTheHiddenNames() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertFalse(PermissionActivity.hasAllPermissions(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, PermissionActivity.requiredPermissions.length);

        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, started).get();
        View confirm = new View(screen);
        confirm.setId(R.id.permission_button_confirm);
        // The request reaches Android with the two permissions, whose names are hidden (empty): Android refuses it.
        Exception stop = assertThrows(IllegalArgumentException.class, () -> new PermissionClickListener(screen).onClick(confirm));
        assertTrue(stop.getMessage().contains("[, ]"));
    }

    @Test
    public void theIntrosCheckPassesOnceThePermissionsAreGranted() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PermissionActivity.hasAllPermissions(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.requiredPermissions);
        shadowOf(host).clearNextStartedActivities();
        assertTrue(PermissionActivity.hasAllPermissions(host));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theGuidesPagesStopAtTheirHiddenWebViewClassNameAndItsCloseButtonLeavesIt() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).get();
        guide.setContentView(R.layout.activity_guide);
        assertThrows(ClassNotFoundException.class, guide::hideKeyboard);

        guide.closeClickListener.onClick(guide.closeButton);
        assertTrue(guide.isFinishing());
    }
}
