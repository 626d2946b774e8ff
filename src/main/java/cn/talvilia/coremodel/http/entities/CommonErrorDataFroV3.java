package cn.talvilia.coremodel.http.entities;

/** The v3 endpoints' error: the same errorCode and errorMsg as NewCommonErrorData. */
public class CommonErrorDataFroV3 extends NewCommonErrorData {
}
