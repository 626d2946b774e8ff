/*
 * Wraps a list of news items, each with a title, an author, a cover image URL string, digest text
 * and an article URL string. It has no size logic and does not extend BaseSwipeRefreshViewData, so
 * callers handle a null results list themselves.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class NewsData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Both URLs are held as plain strings and are not parsed or checked here, so a malformed or
     * null value passes through unchanged.
     */
    public static class ResultsBean {
        private String title;
        private String author;
        private String coverUrl;
        private String digest;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
