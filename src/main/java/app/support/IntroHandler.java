package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixdedor.ohpoint.activity.IntroActivity;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Takes the advertising ID that AdIdFetcher finds off the main thread, and sends the intro's session request
 * with it. Also the XML reading of the app's HTTP task: a handler parses the stream and gives its result.
 */
public class IntroHandler extends Handler {

    public final IntroActivity activity;

    public IntroHandler(IntroActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        IntroActivity.sendLoginRequest(activity, (String) message.obj);
    }

    public static Object readStream(XmlHandlerBase<?> parser, InputStream in) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(in, parser);
        return parser.getResult();
    }
}
