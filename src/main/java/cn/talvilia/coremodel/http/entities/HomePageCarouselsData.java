/*
 * Wraps a list of carousel items, each holding a name, an image string, an action and a target.
 * Unlike the list classes that extend BaseSwipeRefreshViewData, it has no getSize, so callers must
 * null-check carousels themselves.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class HomePageCarouselsData {
    private List<CarouselsBean> carousels;

    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public void setCarousels(List<CarouselsBean> carousels) {
        this.carousels = carousels;
    }

    /**
     * The action and the target are separate plain strings, and nothing here validates or links
     * them.
     */
    public static class CarouselsBean {
        private String name;
        private String image;
        private String action;
        private String target;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
