/*
 * MyBatis mapper for audit user records keyed by an Integer id, with primary-key insert, select,
 * update and delete only.
 */
package com.unionpay.opdept.mchntaudit.orm.mapper;

import com.unionpay.opdept.mchntaudit.orm.bean.AuditUser;

public interface AuditUserMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(AuditUser record);

    int insertSelective(AuditUser record);

    AuditUser selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AuditUser record);

    int updateByPrimaryKey(AuditUser record);
}
