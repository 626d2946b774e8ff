package cn.talvilia.coremodel.http.entities;

/**
 * Has no fields; an instance carries no data beyond its type.
 */
public class GroupApplicationBean {
}
