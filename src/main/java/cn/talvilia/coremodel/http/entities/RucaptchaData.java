package cn.talvilia.coremodel.http.entities;

import java.io.Serializable;

public class RucaptchaData implements Serializable {
    private int code;
    private String result;
    private String rucaptchaKey;
    private String imageData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRucaptchaKey() {
        return rucaptchaKey;
    }

    public void setRucaptchaKey(String rucaptchaKey) {
        this.rucaptchaKey = rucaptchaKey;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }
}
