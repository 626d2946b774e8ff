/*
 * One comment as observable fields: its text, author data, picture and reply lists taken straight
 * from CommentListData's beans, and counts. The second set of names points at the same objects, so
 * it adds no storage.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableInt;
import android.databinding.ObservableField;

import cn.talvilia.coremodel.http.entities.CommentListData;

import java.io.Serializable;
import java.util.List;

public class CommentModel implements Serializable {
  public final ObservableField<String> content = new ObservableField<>();
  public final ObservableField<String> author = new ObservableField<>();
  public final ObservableField<String> date = new ObservableField<>();
  public final ObservableField<String> score = new ObservableField<>();
  public final ObservableField<String> tags = new ObservableField<>();
  /**
   * likeCount and replyCount start at 0; star and count below are these same objects.
   */
  public final ObservableInt likeCount = new ObservableInt(0);
  public final ObservableField<String> reply = new ObservableField<>();

  public final ObservableField<String> station = new ObservableField<>();

  /**
   * Holds the response's picture beans as they are; the list is null until a caller sets it.
   */
  public final ObservableField<List<CommentListData.ResultsBean.PictureBean>> pictures = new ObservableField<>();

  public final ObservableInt replyCount = new ObservableInt(0);

  public final ObservableField<List<CommentListData.ResultsBean.StationCommentDiscusses>> discusses = new ObservableField<>();

  // The comment row's names for the slots CommentListActivity fills.
  public final ObservableField<String> nickName = tags;
  /**
   * iconUrl is score and nickName is tags, so an avatar URL written through iconUrl replaces the
   * score text.
   */
  public final ObservableField<String> iconUrl = score;
  public final ObservableField<String> commentContent = station;
  public final ObservableField<String> commentDate = reply;
  /**
   * commentDate and createdAt both are reply, so all three names read and write one value.
   */
  public final ObservableField<String> createdAt = reply;
  public final ObservableInt count = replyCount;
  public final ObservableInt star = likeCount;
}
