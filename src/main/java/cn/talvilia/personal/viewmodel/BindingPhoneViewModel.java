package cn.talvilia.personal.viewmodel;

/**
 * Phone binding form as the screen names it; the layout binds the same fields.
 */
public class BindingPhoneViewModel extends cn.talvilia.personal.model.BindingPhoneViewModel {
}
