package app.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.GuideActivity;

public class SettingMenuClickListener implements View.OnClickListener {

	/** 설정 메인 객체 */
	public final SettingFragment host;

	public Intent intent;

	private Object handleSettingClick(int opCode, Object... args) {
		try {
		switch (opCode % (0xf5e88ddb ^ ModulusSource.modulus())) {
			case 3162:
				final View body = (View) args[0];
				// 로그 태그 문자열 복원
				short tagKey = (short) (CipherSeed.value() ^ 0x4ae7);
				int[] tagChars = new int["".length()];
				CodePointReader tagReader = new CodePointReader("");
				int tagLength = 0;
				while (tagReader.hasNext()) {
					int ch = tagReader.next();
					CharTransform transform = CharTransform.of(ch);
					tagChars[tagLength] = transform.fromCode(transform.toCode(ch) - (tagKey + tagKey + tagLength));
					tagLength++;
				}
				String tag = new String(tagChars, 0, tagLength) + body.getId();
				// 로그 이름 문자열 복원
				short logKey = (short) (ModulusSource.modulus() ^ 0xffffba08);
				short logStep = (short) (ModulusSource.modulus() ^ 0xffffa384);
				int[] logChars = new int["".length()];
				CodePointReader logReader = new CodePointReader("");
				int logLength = 0;
				while (logReader.hasNext()) {
					int ch = logReader.next();
					CharTransform transform = CharTransform.of(ch);
					logChars[logLength] = transform.fromCode(transform.toCode(ch) - (KeyTable.values[logLength % KeyTable.values.length] ^ logLength * logStep + logKey));
					logLength++;
				}
				LogWriter.report(new String(logChars, 0, logLength), tag);
				switch (body.getId()) {
					case R.id.setting_layout_cscenter_2depth_01:
						host.loadUrl(host.store.getCenterUrl());
						break;
					case R.id.setting_layout_cscenter_2depth_02:
						host.loadUrl(host.store.getNoticeUrl());
						break;
					case R.id.setting_layout_cscenter_2depth_03:
						host.loadUrl(host.store.getFaqUrl());
						break;
					case R.id.setting_layout_cscenter_2depth_04:
						host.loadUrl(host.store.getInquiryUrl());
						break;
					case R.id.setting_layout_cscenter_2depth_05:
						intent = new Intent(host.getActivity(), GuideActivity.class);
						final FragmentActivity activity = host.getActivity();
						LaunchGuard.beforeLaunch();
						activity.startActivity(intent);
						break;
					case R.id.setting_layout_cdhdifno_2depth_01:
						if (host.config.isLoggedIn()) {
							host.loadUrl(host.store.getLoginUrl());
                        } else {
							final LoginFragment host2 = new LoginFragment();
							final Bundle args2 = new Bundle();
							args2.putBoolean(ClassNameDecryptorB.decodeText("", (short) (ModulusSource.modulus() ^ 0xfffff938)), true);
							host2.setArguments(args2);
							Toast.makeText(host.getActivity(),
								R.string.toast_require_login, Toast.LENGTH_SHORT)
								.show();
							((BaseActivity) host.getActivity())
								.swapFragment(host.fragmentManager.findFragmentByTag(SettingFragment.class.getName()), host2);
						}
						break;
					case R.id.setting_layout_cdhdifno_2depth_03:
						host.loadUrl(host.store.getCardUrl());
						break;
					case R.id.setting_layout_version_2depth_01:
						final Uri uri = Uri.parse(PathDecoder.decodeText("", (short) (ShiftSource2.shift() ^ 0x79d8)) + host.getActivity().getPackageName());
						// 인텐트 액션 문자열 복원
						short actionKey = (short) (ConfigProviderB.config() ^ 0xffffdfb4);
						short actionStep = (short) (ConfigProviderB.config() ^ 0xffffd81d);
						int[] actionChars = new int["".length()];
						CodePointReader actionReader = new CodePointReader("");
						int actionLength = 0;
						while (actionReader.hasNext()) {
							int ch = actionReader.next();
							CharTransform transform = CharTransform.of(ch);
							actionChars[actionLength] = transform.fromCode(transform.toCode(ch) - (actionLength * actionStep ^ actionKey));
							actionLength++;
						}
						intent = new Intent(new String(actionChars, 0, actionLength), uri);
						final FragmentActivity current = host.getActivity();
						LaunchGuard.beforeLaunch();
						current.startActivity(intent);
						break;
				}
				break;
		}
		return null;
		} catch (Throwable error) {
			throw rethrowUnchecked(error);
		}
	}

	SettingMenuClickListener(final SettingFragment host) {
		this.host = host;
    }

	public Object dispatch(int opCode, Object... args) {
		return handleSettingClick(opCode, args);
	}

	@Override
	public void onClick(View v) {
       handleSettingClick(299502, v);
    }

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
