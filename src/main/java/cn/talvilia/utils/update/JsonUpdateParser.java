package cn.talvilia.utils.update;

import com.vector.update_app.d;
import com.vector.update_app.f;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUpdateParser extends f {

	@Override
	protected d a(String httpResponse) {
		d update = new d();
		try {
			JSONObject jsonObject = new JSONObject(httpResponse);
			update.b(jsonObject.optBoolean("update") ? "Yes" : "No")
					.c(jsonObject.optString("new_version"))
					.d(jsonObject.optString("apk_file_url"))
					.e(jsonObject.optString("update_log"))
					.h(jsonObject.optString("target_size"))
					.b(jsonObject.getBoolean("constraint"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return update;
	}

}
