/*
 * Common operations, with nothing added, for FmRule entities.
 */
package com.caldenor.component.form.api;

import com.caldenor.component.form.entity.FmRule;

public interface FormRuleService extends BaseService<FmRule> {
}
