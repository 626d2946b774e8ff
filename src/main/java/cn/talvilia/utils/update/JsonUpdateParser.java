/*
 * Turns the version-check JSON into an UpdateAppBean, mapping the boolean update flag to "Yes" or
 * "No". Missing optional keys become empty values; a missing constraint key throws after the
 * earlier setters have run, and invalid JSON yields an empty bean.
 */
package cn.talvilia.utils.update;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUpdateParser extends UpdateCallback {

	@Override
	protected UpdateAppBean parseJson(String httpResponse) {
		UpdateAppBean update = new UpdateAppBean();
		try {
			JSONObject jsonObject = new JSONObject(httpResponse);
			update.setUpdate(jsonObject.optBoolean("update") ? "Yes" : "No")
					.setNewVersion(jsonObject.optString("new_version"))
					.setApkFileUrl(jsonObject.optString("apk_file_url"))
					.setUpdateLog(jsonObject.optString("update_log"))
					.setTargetSize(jsonObject.optString("target_size"))
					.setConstraint(jsonObject.getBoolean("constraint"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return update;
	}

}
