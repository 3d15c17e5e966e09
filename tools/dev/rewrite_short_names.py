# Mechanical rewrite of the shortened Kotlin / coroutines / serialization-type / Dagger / Hilt /
# javax.inject names (shared/names.md) in the files given: imports, classes, a few static members.
"""Rewrites shortened Kotlin/kotlinx/Dagger/Hilt/javax.inject names to the real ones."""
import re, sys, os
C = {  # (pkg, cls) -> real FQN
 ('id','t_2'):'kotlin.jvm.internal.Intrinsics', ('id','Intrinsics'):'kotlin.jvm.internal.Intrinsics',
 ('runtime','Intrinsics'):'kotlin.jvm.internal.Intrinsics', ('lang','Intrinsics'):'kotlin.jvm.internal.Intrinsics',
 ('id','u_2'):'kotlin.jvm.internal.Lambda', ('id','Lambda'):'kotlin.jvm.internal.Lambda', ('lang','Lambda'):'kotlin.jvm.internal.Lambda',
 ('id','k_2'):'kotlin.jvm.internal.DefaultConstructorMarker', ('id','SyntheticMarker'):'kotlin.jvm.internal.DefaultConstructorMarker',
 ('id','DefaultConstructorMarker'):'kotlin.jvm.internal.DefaultConstructorMarker',
 ('id','O_2'):'kotlin.jvm.internal.Reflection', ('id','Reflection'):'kotlin.jvm.internal.Reflection',
 ('id','q_2'):'kotlin.jvm.internal.FunctionReferenceImpl',
 ('hd','Function0'):'kotlin.jvm.functions.Function0', ('hd','Function1'):'kotlin.jvm.functions.Function1', ('hd','Function2'):'kotlin.jvm.functions.Function2', ('hd','Function3'):'kotlin.jvm.functions.Function3',
 ('functions','Function0'):'kotlin.jvm.functions.Function0', ('functions','Function1'):'kotlin.jvm.functions.Function1', ('functions','Function2'):'kotlin.jvm.functions.Function2',
 ('hd','a_2'):'kotlin.jvm.functions.Function0', ('hd','l_2'):'kotlin.jvm.functions.Function1',
 ('hd','p_2'):'kotlin.jvm.functions.Function2', ('hd','q_2'):'kotlin.jvm.functions.Function3',
 ('Uc','F_2'):'kotlin.Unit', ('Uc','Unit'):'kotlin.Unit', ('Uc','l_2'):'kotlin.Lazy', ('Uc','m_2'):'kotlin.LazyKt',
 ('Uc','r_2'):'kotlin.Pair', ('Uc','Pair'):'kotlin.Pair', ('Uc','y_2'):'kotlin.TuplesKt', ('Uc','p_2'):'kotlin.LazyThreadSafetyMode',
 ('tuples','PairFactory'):'kotlin.TuplesKt', ('tuples','KeyValuePair'):'kotlin.Pair',
 ('Vc','CollectionsKt'):'kotlin.collections.CollectionsKt', ('Vc','s_2'):'kotlin.collections.CollectionsKt',
 ('collections','CollectionsKt'):'kotlin.collections.CollectionsKt', ('collections','MapUtils'):'kotlin.collections.MapsKt',
 ('rd','h_2'):'kotlin.text.StringsKt', ('text','StringsKt'):'kotlin.text.StringsKt', ('rd','f_2'):'kotlin.text.Regex', ('text','Regex'):'kotlin.text.Regex',
 ('ad','a_2'):'kotlin.enums.EnumEntries', ('ad','EnumEntries'):'kotlin.enums.EnumEntries', ('ad','b_2'):'kotlin.enums.EnumEntriesKt', ('ad','EnumEntriesKt'):'kotlin.enums.EnumEntriesKt',
 ('pd','KType'):'kotlin.reflect.KType', ('pd','TypesJVMKt'):'kotlin.reflect.TypesJVMKt', ('pd','c_2'):'kotlin.reflect.KClass',
 ('Yc','Continuation'):'kotlin.coroutines.Continuation', ('Yc','d_2'):'kotlin.coroutines.Continuation',
 ('Zc','IntrinsicsKt'):'kotlin.coroutines.intrinsics.IntrinsicsKt',
 ('td','O_2'):'kotlinx.coroutines.CoroutineScope', ('td','d0_2'):'kotlinx.coroutines.Dispatchers', ('td','U0_2'):'kotlinx.coroutines.SupervisorKt',
 ('td','x_2'):'kotlinx.coroutines.CompletableDeferred',
 ('wd','e_2'):'kotlinx.coroutines.flow.Flow', ('wd','f_2'):'kotlinx.coroutines.flow.FlowCollector', ('wd','D_2'):'kotlinx.coroutines.flow.SharedFlow',
 ('wd','N_2'):'kotlinx.coroutines.flow.StateFlow', ('wd','z_2'):'kotlinx.coroutines.flow.MutableStateFlow', ('wd','P_2'):'kotlinx.coroutines.flow.StateFlowKt',
 ('wd','g_2'):'kotlinx.coroutines.flow.FlowKt', ('wd','y_2'):'kotlinx.coroutines.flow.MutableSharedFlow', ('wd','F_2'):'kotlinx.coroutines.flow.SharedFlowKt',
 ('Fd','b_2'):'kotlinx.serialization.KSerializer', ('Fd','KSerializer'):'kotlinx.serialization.KSerializer',
 ('Hd','f_2'):'kotlinx.serialization.descriptors.SerialDescriptor', ('Hd','SerialDescriptor'):'kotlinx.serialization.descriptors.SerialDescriptor',
 ('Id','Encoder'):'kotlinx.serialization.encoding.Encoder', ('Id','Decoder'):'kotlinx.serialization.encoding.Decoder',
 ('Id','CompositeEncoder'):'kotlinx.serialization.encoding.CompositeEncoder', ('Id','CompositeDecoder'):'kotlinx.serialization.encoding.CompositeDecoder',
 ('Jd','GeneratedSerializer'):'kotlinx.serialization.internal.GeneratedSerializer', ('Jd','PluginGeneratedSerialDescriptor'):'kotlinx.serialization.internal.PluginGeneratedSerialDescriptor',
 ('Jd','SerializationConstructorMarker'):'kotlinx.serialization.internal.SerializationConstructorMarker', ('Jd','PluginExceptionsKt'):'kotlinx.serialization.internal.PluginExceptionsKt',
 ('Jd','StringSerializer'):'kotlinx.serialization.internal.StringSerializer', ('Jd','IntSerializer'):'kotlinx.serialization.internal.IntSerializer',
 ('Ab','Preconditions'):'dagger.internal.Preconditions', ('Ab','c_2'):'dagger.internal.Preconditions', ('Ab','a_2'):'dagger.internal.DoubleCheck',
 ('Ab','d_2'):'dagger.internal.Provider', ('Ab','Factory'):'dagger.internal.Factory', ('Ab','b_2'):'dagger.internal.LazyClassKeyMap',
 ('Rc','Provider'):'javax.inject.Provider',
 ('zb','d_2'):'dagger.hilt.internal.UnsafeCasts', ('zb','b_2'):'dagger.hilt.internal.GeneratedComponentManagerHolder',
 ('xb','a_2'):'dagger.hilt.android.internal.managers.ActivityComponentManager', ('xb','f_2'):'dagger.hilt.android.internal.managers.SavedStateHandleHolder',
 ('xb','g_2'):'dagger.hilt.android.internal.managers.ServiceComponentManager',
 ('wb','a_2'):'dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories',
 ('yb','a_2'):'dagger.hilt.android.internal.modules.ApplicationContextModule',
 ('yb','b_2'):'dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory',
}
M = {  # real FQN -> {short member: real member}
 'kotlin.jvm.internal.Intrinsics': {'h':'checkNotNullParameter','d':'areEqual','g':'checkNotNullExpressionValue','e':'checkNotNull'},
 'kotlin.jvm.internal.Reflection': {'b':'getOrCreateKotlinClass'},
 'kotlin.Unit': {'a':'INSTANCE'},
 'kotlin.LazyKt': {'a':'lazy','b':'lazy'},
 'kotlin.TuplesKt': {'a':'to','of':'to'},
 'kotlin.collections.CollectionsKt': {'n':'emptyList','W':'first','Y':'firstOrNull','h0':'lastOrNull','y':'collectionSizeOrDefault','D':'addAll','q':'listOf','e':'listOf','P':'contains','t':'mutableListOf'},
 'kotlin.collections.MapsKt': {},
 'kotlin.text.StringsKt': {'a0':'isBlank','W0':'trim'},
 'kotlin.enums.EnumEntriesKt': {'a':'enumEntries'},
 'kotlinx.coroutines.flow.StateFlowKt': {'a':'MutableStateFlow'},
 'kotlinx.coroutines.flow.FlowKt': {'b':'asSharedFlow'},
 'dagger.internal.Preconditions': {'a':'checkBuilderRequirement','b':'checkNotNull','d':'checkNotNullFromProvides'},
 'dagger.internal.DoubleCheck': {'a':'provider','b':'lazy'},
 'dagger.hilt.internal.UnsafeCasts': {'a':'unsafeCast'},
 'dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory': {'a':'provideContext'},
}
SH = {p for p,_ in C}
def rewrite(s, kotlin):
    imports = {}
    def imp(m):
        pk, cl, semi = m.group(1), m.group(2), m.group(3)
        real = C.get((pk, cl))
        if not real: return m.group(0)
        imports[cl] = real
        return f'import {real}{semi}'
    s = re.sub(r'^import (\w+)\.(\w+)(;?)[ \t]*$', imp, s, flags=re.M)
    head_end = 0
    for m in re.finditer(r'^import .*$', s, re.M): head_end = m.end()
    head, body = s[:head_end], s[head_end:]
    # fully qualified in body
    def fq(m):
        real = C.get((m.group(1), m.group(2)))
        return real if real else m.group(0)
    body = re.sub(r'(?<![\w.$])(\w+)\.(\w+)(?!\w)', lambda m: fq(m) if m.group(1) in SH else m.group(0), body)
    # imported simple names
    for cl, real in imports.items():
        simple = real.rsplit('.', 1)[1]
        if simple != cl:
            body = re.sub(r'(?<![\w.$])' + re.escape(cl) + r'(?![\w$])', simple, body)
    # members
    for real, mm in M.items():
        simple = real.rsplit('.', 1)[1]
        for name in (re.escape(real), r'(?<![\w.$])' + simple):
            for a, b in mm.items():
                body = re.sub(name.replace(r'\.', '.') if False else '(' + name + r')\.' + a + r'(?![\w$])', lambda m: m.group(1) + '.' + b, body)
    body = re.sub(r'StringsKt\.N\(([^\n]*?), (false|true), 2, null\)', r'StringsKt.contains(\1, \2)', body)
    body = re.sub(r'StringsKt\.C0\(([^\n]*?), (false|true), 0, 6, null\)', r'StringsKt.split(\1, \2, 0)', body)
    body = re.sub(r'StringsKt\.C\(([^\n]*?), (false|true), 4, null\)', r'StringsKt.replace(\1, \2)', body)
    body = re.sub(r'(\bRegex\([^\n]*?\))\.a\(', r'\1.matches(', body)
    return head + body
if __name__ == '__main__':
    for p in sys.argv[1:]:
        s = open(p).read(); n = rewrite(s, p.endswith('.kt'))
        if n != s: open(p, 'w').write(n)
