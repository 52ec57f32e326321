/*
 * Handles taps on a four-item bottom menu and provides a stream-to-text helper. onClick and invoke
 * both go through dispatch, which takes the opcode modulo a divisor derived from
 * PcgRandom.seedInt() on each call and acts only on a remainder of 3162. On that path it reports
 * the host's back-stack depth, then, for the tapped item, refreshes the tab, pops the whole back
 * stack and either loads a session URL into the main web view or shows a new fragment. readText
 * passes a fixed opcode to readLines, which reads only when the remainder is 2 and otherwise
 * returns null.
 */
package app.support;

import android.view.View;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BottomMenuClickListener implements View.OnClickListener {
  /**
   * Host fragment that supplies the fragment manager, session URLs, tab refresh and activity.
   */
  public final BottomMenuFragment host;

  BottomMenuClickListener(BottomMenuFragment host2) {
    this.host = host2;
  }

  public static String readText(InputStream inputStream) throws IOException {
    return (String) readLines(113599, inputStream);
  }

  // Reads the whole stream line by line; a read error ends the text early.
  public static Object readLines(int opcode, Object... args) throws IOException {
    // The divisor is recomputed from PcgRandom.seedInt() on every call, so the chosen case depends
    // on that value.
    switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
      case 2:
        InputStream inputStream = (InputStream) args[0];
        String readLine = "";
        // A null stream skips reading and returns the initial value unchanged.
        if (inputStream != null) {
          StringBuilder sb = new StringBuilder();
          short s = (short) (RandomSource.nextInt2() ^ -4765);
          int[] iArr = new int["".length()];
          StringCursor stringCursor = new StringCursor("");
          int i = 0;
          while (stringCursor.hasNext()) {
            int nextChar = stringCursor.nextChar();
            DecodeStep select = DecodeStep.select(nextChar);
            iArr[i] = select.encodeChar(s + s + s + i + select.decodeChar(nextChar));
            i++;
          }
          String decodeARRAY = new String(iArr, 0, i);
          try {
            // The charset name comes from the loop above; an unsupported name throws and is
            // handled by the Exception catch like a read error.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, decodeARRAY));
            while (true) {
              String readLine2 = bufferedReader.readLine();
              if (readLine2 == null) {
                break;
              }
              sb.append(readLine2);
              // Each line gets a separator appended, including the last one, because readLine
              // strips the original line endings.
              sb.append(TextDecoder.decode("", (short) (SlotStore.getSeed() ^ 30513), (short) (SlotStore.getSeed() ^ 11172)));
            }
          } catch (Exception e) {
          } catch (Throwable th) {
            // Only throwables that are not Exceptions reach here; the stream is closed before the
            // rethrow.
            inputStream.close();
            throw th;
          }
          // Reached after end of stream or a caught Exception, so partial text read before an
          // error is still returned.
          inputStream.close();
          readLine = sb.toString();
        }
        return readLine;
      default:
        return null;
    }
  }

  /**
   * Exposes dispatch with any opcode, so the result depends on its remainder as in onClick.
   */
  public Object invoke(int opcode, Object... args) {
    return dispatch(opcode, args);
  }

  @Override
  public void onClick(View view) {
    dispatch(136515, view);
  }

  private Object dispatch(int opcode, Object... args) {
    switch (opcode % (0xf5e88ddb ^ PcgRandom.seedInt())) {
      case 3162:
        View view = (View) args[0];
        short key = (short) (PcgRandom.seedInt() ^ -2402);
        int[] prefixChars = new int["".length()];
        StringCursor prefixCursor = new StringCursor("");
        int p = 0;
        while (prefixCursor.hasNext()) {
          int prefixChar = prefixCursor.nextChar();
          DecodeStep step = DecodeStep.select(prefixChar);
          prefixChars[p] = step.encodeChar(step.decodeChar(prefixChar) - (KeyTable.table[p % KeyTable.table.length] ^ key + p));
          p++;
        }
        // Log text is a prefix, the current back-stack count and a suffix, sent through
        // DateSelectListener.report.
        StringBuilder append = new StringBuilder(new String(prefixChars, 0, p)).append(BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryCount());
        short s = (short) (RandomSource4.randomInt() ^ 16570);
        short s2 = (short) (RandomSource4.randomInt() ^ 28678);
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
          int nextChar = stringCursor.nextChar();
          DecodeStep select = DecodeStep.select(nextChar);
          iArr[i] = select.encodeChar((select.decodeChar(nextChar) - (s + i)) + s2);
          i++;
        }
        DateSelectListener.report(BuildInfo.decode("", (short) (SeedTable.getIntSeed() ^ -11032)), append.append(new String(iArr, 0, i)).toString());
        switch (view.getId()) {
          // Items 1 and 3 set the loading state and push a session URL through the web view client
          // found by the WebViewFragment2 class-name tag; that fragment must be present or the
          // cast call throws NullPointerException.
          case R.id.bottom_layout_menu_1:
            this.host.refreshTab(0);
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so popping to the first entry
            // inclusive empties the back stack; BackStackHook runs first.
            if (BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryCount() > 0) {
              int entryId = BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryAt(0).getId();
              BackStackHook.onBeforePop();
              BottomMenuFragment.fragmentManagerOf(this.host).popBackStack(entryId, 1);
            }
            ((MainActivity) this.host.getActivity()).setLoadingState(true);
            ((WebViewFragment2) BottomMenuFragment.fragmentManagerOf(this.host).findFragmentByTag(WebViewFragment2.class.getName())).getWebViewClient().shouldOverrideUrlLoading(((MainActivity) this.host.getActivity()).getWebView(), BottomMenuFragment.sessionOf(this.host).getFirstMenuUrl());
            break;
          // Items 2 and 4 clear the back stack the same way and then show a new fragment instead
          // of loading a URL.
          case R.id.bottom_layout_menu_2:
            this.host.refreshTab(1);
            if (BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryCount() > 0) {
              int entryId = BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryAt(0).getId();
              BackStackHook.onBeforePop();
              BottomMenuFragment.fragmentManagerOf(this.host).popBackStack(entryId, 1);
            }
            ((BaseActivity) this.host.getActivity()).showFragment(new MessageBoxFragment());
            break;
          case R.id.bottom_layout_menu_3:
            this.host.refreshTab(2);
            if (BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryCount() > 0) {
              int entryId = BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryAt(0).getId();
              BackStackHook.onBeforePop();
              BottomMenuFragment.fragmentManagerOf(this.host).popBackStack(entryId, 1);
            }
            ((MainActivity) this.host.getActivity()).setLoadingState(true);
            ((WebViewFragment2) BottomMenuFragment.fragmentManagerOf(this.host).findFragmentByTag(WebViewFragment2.class.getName())).getWebViewClient().shouldOverrideUrlLoading(((MainActivity) this.host.getActivity()).getWebView(), BottomMenuFragment.sessionOf(this.host).getThirdMenuUrl());
            break;
          case R.id.bottom_layout_menu_4:
            this.host.refreshTab(3);
            if (BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryCount() > 0) {
              int entryId = BottomMenuFragment.fragmentManagerOf(this.host).getBackStackEntryAt(0).getId();
              BackStackHook.onBeforePop();
              BottomMenuFragment.fragmentManagerOf(this.host).popBackStack(entryId, 1);
            }
            ((BaseActivity) this.host.getActivity()).showFragment(new SettingFragment());
            break;
        }
    }
    // Every path returns null; dispatch has effects only.
    return null;
  }
}
